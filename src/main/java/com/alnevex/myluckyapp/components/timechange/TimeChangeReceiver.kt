/*
 * Turns the platform's clock-change and time-zone-change broadcasts into a cold Flow. Each
 * collector registers its own receiver and gets one Unit at once, then one Unit per broadcast. The
 * receiver is unregistered when collection stops.
 */
package com.alnevex.myluckyapp.components.timechange

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits once when collected and again whenever the clock or the time zone is changed. */
class TimeChangeReceiver(private val context: Context) {
    val timeChanges: Flow<Unit> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(Unit)
            }
        }
        val filter = IntentFilter(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        context.registerReceiver(receiver, filter)
        send(Unit)
        // callbackFlow throws if its block returns, so awaitClose must keep it open until the
        // collector cancels; unregistering here stops the receiver from outliving the collection.
        awaitClose { context.unregisterReceiver(receiver) }
    }
}

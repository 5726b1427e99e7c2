/*
 * Reschedules the next-roll alarm each time a broadcast arrives, reading the saved notification
 * time preference and handing it to the alarm scheduler. Both collaborators are looked up as
 * system services on the application-level context, keyed by their class names.
 */
package com.alnevex.myluckyapp.components.bootcompleted

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.AlarmScheduler
import app.notifications.NotificationTimePreference
import com.alnevex.myluckyapp.log.format.ComponentLogger

class BootCompletedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, paramIntent: Intent) {
        val alarmScheduler = (if (context is Application) context else context.applicationContext)
            .getSystemService(AlarmScheduler::class.java.name) as AlarmScheduler
        val notificationTimePreference = (if (context is Application) context else context.applicationContext)
            .getSystemService(NotificationTimePreference::class.java.name) as NotificationTimePreference
        // runCatching keeps a scheduling exception from escaping onReceive; a failure is passed to
        // the error log instead.
        runCatching {
            alarmScheduler.scheduleNextRoll(notificationTimePreference.timePreference.value)
        }.onSuccess {
            if ("".isNotBlank()) {
                ComponentLogger.debug(this, "")
            }
        }.onFailure { ComponentLogger.error(this, it) }
    }
}

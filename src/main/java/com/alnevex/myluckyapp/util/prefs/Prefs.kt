package com.alnevex.myluckyapp.util.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits the string set stored under [key] now and after every change to it. */
fun SharedPreferences.observeKey(key: String): Flow<Set<String>> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) trySend(getStringSet(key, emptySet()) ?: emptySet())
    }
    registerOnSharedPreferenceChangeListener(listener)
    send(getStringSet(key, emptySet()) ?: emptySet())
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

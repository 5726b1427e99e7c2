package settings

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app preferences as a flow: [preferences] emits them now and after every change. */
class SettingsStore(@JvmField val sharedPreferences: SharedPreferences) {
    val preferences: Flow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> trySend(prefs) }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        send(sharedPreferences)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

package prefs

import android.content.SharedPreferences
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A value kept as an Int under [key] in [preferences] (the default is [defaultValue] stored form)
 * and shown as a state flow of its decoded form. Setting the value stores it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StoredPreference<T> private constructor(
    val preferences: SharedPreferences,
    val key: String,
    private val encode: (T) -> Int,
    private val state: MutableStateFlow<T>,
) : MutableStateFlow<T> by state {

    constructor(
        preferences: SharedPreferences,
        key: String,
        defaultValue: Int,
        decode: (Int) -> T,
        encode: (T) -> Int,
    ) : this(preferences, key, encode, MutableStateFlow(decode(preferences.getInt(key, defaultValue))))

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            preferences.edit().putInt(key, encode(value)).apply()
        }

    override fun compareAndSet(expect: T, update: T): Boolean {
        if (!state.compareAndSet(expect, update)) {
            return false
        }
        preferences.edit().putInt(key, encode(update)).apply()
        return true
    }
}

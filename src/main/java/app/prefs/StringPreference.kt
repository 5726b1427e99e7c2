/*
 * A string state flow whose value is backed by SharedPreferences under "default.wheel.preset".
 * Only the value setter writes through to storage; every other flow member goes to the wrapped
 * state directly.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The name of the default wheel preset ("default.wheel.preset"), as a state flow; setting it stores it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StringPreference private constructor(
    val preferences: SharedPreferences,
    private val state: MutableStateFlow<String>,
) : MutableStateFlow<String> by state {

    /**
     * Starts from the stored name, or from defValue when none is stored. The elvis covers
     * getString returning null.
     */
    constructor(preferences: SharedPreferences, defValue: String) :
        this(preferences, MutableStateFlow(preferences.getString("default.wheel.preset", defValue) ?: defValue))

    override var value: String
        get() = state.value
        set(value) {
            // The state changes first, so collectors see the new name at once; apply() then saves
            // it without blocking.
            state.value = value
            preferences.edit().putString("default.wheel.preset", value).apply()
        }
}

/*
 * Wraps a MutableStateFlow of Boolean that mirrors one SharedPreferences entry: the flow starts
 * from the stored value, and each assignment to value is written back.
 */
package app.state

import android.content.SharedPreferences
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A switch setting kept under [key] in [preferences], shown as a state flow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class BooleanState private constructor(
    val preferences: SharedPreferences,
    val key: String,
    private val state: MutableStateFlow<Boolean>,
) : MutableStateFlow<Boolean> by state {

    /**
     * The stored value is read only once, here, and defaultValue applies only when key is absent.
     */
    constructor(preferences: SharedPreferences, key: String, defaultValue: Boolean) :
        this(preferences, key, MutableStateFlow(preferences.getBoolean(key, defaultValue)))

    override var value: Boolean
        get() = state.value
        set(value) {
            state.value = value
            // The flow is updated first, so collectors see the change at once, and apply queues
            // the disk write without waiting for it.
            preferences.edit().putBoolean(key, value).apply()
        }
}

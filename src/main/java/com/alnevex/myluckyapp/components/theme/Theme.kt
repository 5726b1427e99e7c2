package com.alnevex.myluckyapp.components.theme

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.remoteconfig.RemoteConfigManager
import app.state.BooleanState
import app.theme.DayTheme
import app.theme.NightTheme
import app.theme.OptionValue
import app.wheel.ResultMapper
import com.google.android.material.color.DynamicColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import prefs.StoredPreference

/**
 * The theme store: the night/day/system choice and the dynamic-colour switch of the Settings
 * screen. MainApplication applies both; activities recreate when the dynamic colours change.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class Theme(
    val application: Application,
    preferences: SharedPreferences,
    remoteConfigManager: RemoteConfigManager,
) {
    /** The collector of [themeState] started by MainApplication. */
    var job: Job? = null

    val supportsDynamicColors: Boolean = DynamicColors.isDynamicColorAvailable()

    val themeState = StoredPreference(
        preferences, "theme", 0,
        ResultMapper(6) as (Int) -> OptionValue, ResultMapper(7) as (OptionValue) -> Int,
    )

    val dynamicColorEnabled = BooleanState(preferences, "dynamic_color", true)

    /** Emits when the dynamic-colour choice changes after it was read. */
    val styleFlow: Flow<Boolean> = dynamicColorEnabled.drop(1)

    fun isDynamicSelected(): Boolean = dynamicColorEnabled.value

    fun applyMode(mode: OptionValue) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                NightTheme -> AppCompatDelegate.MODE_NIGHT_YES
                DayTheme -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}

package com.alnevex.myluckyapp.components.config

import android.content.SharedPreferences
import app.state.BooleanState

/** App switches of the Settings screen: whether ratings are shown with the luck results. */
class ConfigManager(preferences: SharedPreferences) {
    val showRating = BooleanState(preferences, "show_rating", true)
}

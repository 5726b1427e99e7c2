package com.alnevex.myluckyapp.wheel.color

import android.content.SharedPreferences

/** The wheel-colour switch of the Settings screen ("wheel.color.enabled"). */
class WheelColorManager(val preferences: SharedPreferences) {
    fun isEnabled(): Boolean = preferences.getBoolean("wheel.color.enabled", false)
}

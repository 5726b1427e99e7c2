package com.alnevex.myluckyapp.wheel.config

import android.content.SharedPreferences
import app.remoteconfig.RemoteConfigManager

/**
 * The wheel settings: spin duration ("spin.animation", ms, within [durationRange]) and text
 * alignment ("wheel.alignment"); the remote max segment count comes from [remoteConfig].
 */
class WheelConfig(val preferences: SharedPreferences, val remoteConfig: RemoteConfigManager) {

    fun defaultDuration(): Long = 4000L

    fun durationRange(): LongRange = 1000L..10000L

    fun duration(): Long = preferences.getLong("spin.animation", defaultDuration())

    fun alignment(): Alignment = when (preferences.getInt("wheel.alignment", 0)) {
        1 -> RadialAlignment
        2 -> StraightAlignment
        else -> AutoAlignment
    }

    fun setAlignment(alignment: Alignment) {
        preferences.edit().putInt("wheel.alignment", alignment.code).apply()
    }
}

package com.alnevex.myluckyapp.prefs

import android.content.Context
import android.content.SharedPreferences
import app.review.ProviderFactory

/** Holds the app preferences "MYLUCKYAPP", opened on first use (ProviderFactory kind 9). */
@Suppress("UNCHECKED_CAST")
class PreferenceStore(val context: Context) {
    val preferences: SharedPreferences by lazy(ProviderFactory(9, this) as () -> SharedPreferences)
}

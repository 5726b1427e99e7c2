package com.alnevex.myluckyapp.components.presence

import android.content.Context
import android.content.SharedPreferences

/** Where the launch count "presence.alk" and the last launch time "presence.alt" are kept. */
class PresenceStore(val context: Context, val preferences: SharedPreferences)

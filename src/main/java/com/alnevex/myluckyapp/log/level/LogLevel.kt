package com.alnevex.myluckyapp.log.level

import android.util.Log

/** A level the logger writes, as an android.util.Log priority. */
open class LogLevel(val priority: Int)

/** The level MainApplication configures: debug and above. */
object LogLevelBinding : LogLevel(Log.DEBUG)

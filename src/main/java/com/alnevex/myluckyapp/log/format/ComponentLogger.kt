/*
 * Sends log lines to android.util.Log, tagged with the owner's simple class name. log and debug
 * run String.format on their arguments and write at debug priority. info and logInfo write the
 * message unchanged. error and logError pass the throwable so its stack trace is logged.
 */
package com.alnevex.myluckyapp.log.format

import android.util.Log

/** Writes the app's log lines to android.util.Log, tagged with the owner's class name. */
object ComponentLogger {
    /**
     * A null owner gives the tag "null" rather than failing.
     */
    private fun tag(owner: Any?): String = owner?.javaClass?.simpleName ?: "null"

    @JvmStatic
    fun log(owner: Any?, format: String, vararg args: Any?) {
        Log.d(tag(owner), format.format(*args))
    }

    @JvmStatic
    fun debug(owner: Any?, format: String, vararg args: Any?) {
        Log.d(tag(owner), format.format(*args))
    }

    @JvmStatic
    fun info(owner: Any?, message: String) {
        Log.i(tag(owner), message)
    }

    @JvmStatic
    fun logInfo(owner: Any?, message: String) {
        Log.i(tag(owner), message)
    }

    @JvmStatic
    fun error(owner: Any?, error: Throwable) {
        Log.e(tag(owner), error.message, error)
    }

    @JvmStatic
    fun logError(owner: Any?, error: Throwable) {
        Log.e(tag(owner), error.message, error)
    }
}

package com.alnevex.myluckyapp

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, letting the app's worker threads finish (up to 5 s). */
fun waitUntil(condition: () -> Boolean) {
    for (attempt in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
}

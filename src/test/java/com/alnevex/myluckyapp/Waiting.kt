package com.alnevex.myluckyapp

import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Runs the main looper until [condition] holds, letting the app's worker threads finish (up to 5 s). */
fun waitUntil(condition: () -> Boolean) {
    for (attempt in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(50)
    }
}

/** Starts Home for a profile born 1990-05-17 that was already asked for, and waits until its list is loaded. */
fun startHome(): MainActivity {
    val dob = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.timeInMillis
    RuntimeEnvironment.getApplication().getSharedPreferences("MYLUCKYAPP", 0).edit()
        .putLong("profile_dob", dob).putBoolean("profile_requested", true).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { activity.loader.visibility != View.VISIBLE }
    return activity
}

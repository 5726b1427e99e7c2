package com.alnevex.myluckyapp.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics: named events go to Firebase Analytics. MainApplication sets the instance in
 * onCreate, before anything logs.
 */
object Analytics {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    fun logEvent(name: String) {
        firebaseAnalytics.logEvent(name, null)
    }

    @JvmStatic
    fun logScreenView(name: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}

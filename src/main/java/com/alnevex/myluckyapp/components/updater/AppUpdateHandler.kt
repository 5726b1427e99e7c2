package com.alnevex.myluckyapp.components.updater

import com.google.android.play.core.appupdate.AppUpdateManager

/** The app's handle on Play In-App Update (the "Restart" snackbar completes the update through it). */
interface AppUpdateHandler {
    val appUpdateManager: AppUpdateManager
}

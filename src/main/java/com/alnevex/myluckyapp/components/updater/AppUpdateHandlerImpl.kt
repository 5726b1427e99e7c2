package com.alnevex.myluckyapp.components.updater

import android.content.Context
import app.review.ProviderFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * Holds the Play update manager (made on first use, ProviderFactory kind 4) and MainActivity's
 * update-check state: whether the startup check is pending and the install listener it registered.
 */
@Suppress("UNCHECKED_CAST")
class AppUpdateHandlerImpl(val context: Context) : AppUpdateHandler {
    override val appUpdateManager: AppUpdateManager by lazy(ProviderFactory(4, this) as () -> AppUpdateManager)
    var updateCheckInProgress: Boolean = false
    var installStateListener: InstallStateUpdatedListener? = null
}

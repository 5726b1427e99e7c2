package com.alnevex.myluckyapp.components.updater

import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

/**
 * The on-resume check: when an update has finished downloading, calls callback with the handler
 * (MainActivity shows the "Restart" snackbar). A failed check is only logged.
 */
class UpdateCheckListener(
    val updateHandler: AppUpdateHandler,
    val kind: Int,
    val callback: Function1<Any?, Any?>
) : OnCompleteListener<AppUpdateInfo> {

    override fun onComplete(task: Task<AppUpdateInfo>) {
        if (!task.isSuccessful) {
            ComponentLogger.log(updateHandler, "checkForStaleUpdate failed: %s", task.exception)
            return
        }
        if (task.result.installStatus() == InstallStatus.DOWNLOADED) {
            callback.invoke(updateHandler)
        }
    }
}

/*
 * Handles two asynchronous home-screen results, one per interface method, and casts the
 * constructor arguments to whatever that method needs, so an instance only works on the path its
 * arguments were built for. onComplete takes the Play update-info task: it clears the handler's
 * in-progress flag, logs a failure, runs the downloaded callback for an update already downloaded,
 * or else registers an install-state listener and starts a flexible update flow. onActivityResult
 * logs the notification-permission answer, then tries the exact-alarm prompt and falls back to a
 * review request.
 */
package app.wheel.spin

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.notifications.AlarmScheduler
import app.review.ReviewPrompter
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.components.updater.AppUpdateHandlerImpl
import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Home-screen callbacks. Kind 2: the start-up update check (first = AppUpdateHandlerImpl,
 * second = the "update downloaded" callback, third = the update-flow launcher). Kind 3: the
 * notification-permission answer (first = MainActivity, second = AlarmScheduler, third =
 * ReviewPrompter): logs it, then the exact-alarm prompt or, without one, the review request.
 */
@Suppress("UNCHECKED_CAST")
class SpinCallback(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int,
) : OnCompleteListener<AppUpdateInfo>, ActivityResultCallback<Boolean> {

    override fun onComplete(task: Task<AppUpdateInfo>) {
        // The flag reset below runs before any early return, so failed and finished checks alike
        // leave it cleared.
        val handler = first as AppUpdateHandlerImpl
        val onDownloaded = second as (Any?) -> Any?
        handler.updateCheckInProgress = false
        if (!task.isSuccessful) {
            ComponentLogger.log(handler, "checkForUpdate failed: %s", task.exception)
            return
        }
        val info = task.result
        // An update already downloaded goes straight to the callback, and no new flow starts.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            onDownloaded(handler)
            return
        }
        // Only an available update that allows the flexible type starts a flow; every other result
        // ends here without a log.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            // The listener hears every install-state change but calls back only on DOWNLOADED.
            val listener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) onDownloaded(handler)
            }
            // Kept on the handler, so the registered instance stays reachable from it.
            handler.installStateListener = listener
            handler.appUpdateManager.registerListener(listener)
            handler.appUpdateManager.startUpdateFlowForResult(
                info,
                third as ActivityResultLauncher<IntentSenderRequest>,
                AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        }
    }

    override fun onActivityResult(result: Boolean) {
        val activity = first as MainActivity
        Analytics.logEvent(if (result) "notification_permission_granted" else "notification_permission_denied")
        // The review is requested only when this returns false, so one answer never triggers both.
        if (!activity.showAlarmPermissionDialog(second as AlarmScheduler)) {
            (third as ReviewPrompter).requestReview(activity)
        }
    }
}

package app.wheel.holder

import android.app.Dialog
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.remoteconfig.RemoteConfigManager
import app.review.ProviderFactory
import app.wheel.dialog.WheelDialogController
import com.alnevex.myluckyapp.wheel.WheelActivity
import com.alnevex.myluckyapp.wheel.config.WheelConfig

/** The hub of the "Customize wheel" dialogs: the open dialog, the number dialog and the launcher. */
class WheelHolder(
    @JvmField val activity: WheelActivity,
    @JvmField val remoteConfig: RemoteConfigManager,
    @JvmField val viewModel: WheelConfig,
    @JvmField val launcher: ActivityResultLauncher<Intent>,
) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dialogController: Lazy<WheelDialogController> = lazy(ProviderFactory(1, this) as () -> WheelDialogController)

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    var pendingSelection: Any? = null

    /** The list offered by "resume last list": the last list the editor handed back unaccepted. */
    @JvmField
    var savedItems: ArrayList<String>? = null

    fun dismissCurrent() {
        dialog?.dismiss()
        dialog = null
    }

    fun release() {
        dismissCurrent()
        if (dialogController.isInitialized()) dialogController.value.dismissDialog()
    }
}

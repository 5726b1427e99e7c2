package listeners

import android.content.DialogInterface
import app.wheel.dialog.WheelDialogController
import com.alnevex.myluckyapp.log.format.ComponentLogger

/** Logs the cancelling of the two-number dialog; [kind] 1 is the Material one, 2 the plain one. */
class CancelListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val controller: WheelDialogController,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        ComponentLogger.log(controller, "%s dialog cancelled", "wheel_customize_new_numbers")
    }
}

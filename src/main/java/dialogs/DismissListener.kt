package dialogs

import android.content.DialogInterface
import app.measurement.bridge.PickerHost

/**
 * A picker of [handler] closed without a pick: the picker is forgotten and [onDismiss] runs.
 * [kind] names the picker: 0 Material date, 1 platform date, 2 Material time, 3 platform time.
 */
class DismissListener(
    private val handler: PickerHost,
    private val onDismiss: Function0<Any?>?,
    @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.payload = null
        onDismiss?.invoke()
    }
}

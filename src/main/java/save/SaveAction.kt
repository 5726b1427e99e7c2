package save

import android.content.DialogInterface
import app.dialogs.WheelPresetController
import app.wheel.spin.WheelDialogCallbacks
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity

/**
 * The save-as button: stores [entity]'s segments under the typed name and hands the old and the
 * new preset to [callbacks]. The names are checked by the dialog's validator.
 */
class SaveAction(
    private val entity: WheelDbEntity,
    @Suppress("UNUSED_PARAMETER") reservedNames: List<*>,
    @Suppress("UNUSED_PARAMETER") existingNames: Set<*>,
    private val controller: WheelPresetController,
    private val callbacks: WheelDialogCallbacks,
) : (DialogInterface, String) -> Unit {
    override fun invoke(dialog: DialogInterface, name: String) {
        val saved = WheelDbEntity(name, entity.values)
        controller.preferences.savePreset(name, saved)
        callbacks.invoke(entity, saved)
        dialog.dismiss()
    }
}

/*
 * Shows single-choice list dialogs over a PresetItemsAdapter and keeps at most one open, since
 * each new picker first closes the last. The OK and cancel clicks are wired only once the dialog
 * is shown. Callers receive the dialog and the shared selection state, and onShow also gets the
 * buttons.
 */
package app.rating

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialogs.ActionHandler
import app.ui.PresetItemsAdapter
import app.wheel.dialog.DialogButtons
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.MutableStateFlow

/** A single-choice list dialog; at most one is open. */
class RatingDialogController(private val context: Context) {
    private var dialog: AlertDialog? = null

    fun dismissCurrent() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Shows [adapter]'s rows with the one [isSelected] checked; a tap puts the row in [selected]
     * and calls [onSelect]; the buttons get the dialog and [selected]. [itemMapper] is unused.
     */
    fun showPicker(
        title: String,
        adapter: PresetItemsAdapter,
        selected: MutableStateFlow<WheelDbEntity>,
        @Suppress("UNUSED_PARAMETER") itemMapper: Function1<Any?, Any?>,
        onShow: Function2<Any?, Any?, Any?>,
        isSelected: (WheelDbEntity) -> Boolean,
        onSelect: Function3<Any?, Any?, Any?, Any?>,
        onCancel: Function0<Any?>,
        ok: Pair<String, Function2<Any?, Any?, Any?>>,
        cancel: Pair<String, Function2<Any?, Any?, Any?>>,
    ) {
        // Closing the previous dialog first means the dialog field only ever points at the one
        // window still open.
        dismissCurrent()
        // The row lambda captures this variable rather than its current value, so taps made after
        // the dialog shows hand ActionHandler the real buttons.
        var buttons: DialogButtons? = null
        // When no row matches, indexOfFirst gives -1, which leaves no row checked.
        val checked = adapter.items.indexOfFirst(isSelected)
        val created = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(adapter, checked) { _, which ->
                ActionHandler(selected, onSelect, buttons, 1).invoke(which, adapter.getItem(which))
            }
            .setPositiveButton(ok.first, null)
            .setNegativeButton(cancel.first, null)
            .setOnCancelListener { onCancel.invoke() }
            .create()
        // getButton returns the buttons only once the dialog is showing, which is why they are
        // fetched here.
        created.setOnShowListener {
            val shown = DialogButtons(
                created.getButton(DialogInterface.BUTTON_POSITIVE),
                created.getButton(DialogInterface.BUTTON_NEGATIVE),
                null,
            )
            buttons = shown
            shown.positiveButton.setOnClickListener { ok.second.invoke(created, selected) }
            shown.negativeButton.setOnClickListener { cancel.second.invoke(created, selected) }
            onShow.invoke(selected, shown)
        }
        created.show()
        // The field is set only after show() has returned.
        dialog = created
    }

    fun release() = dismissCurrent()
}

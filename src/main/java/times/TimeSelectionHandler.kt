package times

import android.content.DialogInterface
import android.view.View
import app.measurement.bridge.PickerHost
import com.alnevex.myluckyapp.analytics.Analytics
import com.google.android.material.timepicker.MaterialTimePicker
import kotlin.jvm.internal.Ref

/**
 * The Material time picker's OK ([PickerHost.showTimePicker]; the date picker's is
 * DialogClickHandler kind 2): the dismiss callback is removed, the picker closed and forgotten,
 * and [onTime] gets the hour (0-23) and minute once, however often OK is pressed.
 */
class TimeSelectionHandler(
    private val handler: PickerHost,
    private val picker: MaterialTimePicker,
    private val dismissListener: DialogInterface.OnDismissListener,
    private val handled: Ref.BooleanRef,
    private val onTime: Function2<Any?, Any?, Any?>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        Analytics.logEvent("dialog_${handler.source}_positive_click")
        picker.removeOnDismissListener(dismissListener)
        picker.dismiss()
        handler.payload = null
        if (!handled.element) {
            handled.element = true
            onTime.invoke(picker.hour, picker.minute)
        }
    }
}

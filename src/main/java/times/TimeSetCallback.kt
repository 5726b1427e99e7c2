package times

import android.app.Dialog
import android.app.TimePickerDialog
import android.widget.TimePicker
import app.measurement.bridge.PickerHost
import com.alnevex.myluckyapp.analytics.Analytics

/**
 * The platform time picker's OK ([PickerHost.showTimePicker]): the picker is forgotten without
 * its dismiss callback (that one reports a cancel) and [onTime] gets the hour (0-23) and minute.
 */
class TimeSetCallback(
    private val handler: PickerHost,
    private val onTime: Function2<Any?, Any?, Any?>,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        Analytics.logEvent("dialog_${handler.source}_vanilla_positive_click")
        (handler.payload as? Dialog)?.setOnDismissListener(null)
        handler.payload = null
        onTime.invoke(hourOfDay, minute)
    }
}

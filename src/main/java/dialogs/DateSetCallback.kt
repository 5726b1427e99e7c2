package dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.widget.DatePicker
import app.measurement.bridge.PickerHost
import com.alnevex.myluckyapp.analytics.Analytics
import java.util.Calendar

/**
 * The platform date picker's OK ([PickerHost.showDatePicker]): the picker is forgotten without
 * its dismiss callback (that one reports a cancel) and [onDate] gets the picked day.
 */
class DateSetCallback(
    private val handler: PickerHost,
    private val onDate: Function1<Any?, Any?>,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        Analytics.logEvent("dialog_${handler.source}_vanilla_positive_click")
        (handler.payload as? Dialog)?.setOnDismissListener(null)
        handler.payload = null
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        onDate.invoke(calendar)
    }
}

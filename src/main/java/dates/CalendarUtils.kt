/*
 * Makes default-zone Calendars for now or for given epoch milliseconds.
 */
package dates

import java.util.Calendar

object CalendarUtils {
    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun fromMillis(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
}

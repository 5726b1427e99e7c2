package app.dates

import java.util.Calendar

/** Date checks of the date pickers. */
object DateHelper {
    /** True when [date] falls on a day after today (the time of day is ignored). */
    @JvmStatic
    fun isFuture(date: Calendar): Boolean {
        val today = Calendar.getInstance()
        val year = date.get(Calendar.YEAR)
        val todayYear = today.get(Calendar.YEAR)
        return year > todayYear ||
            (year == todayYear && date.get(Calendar.DAY_OF_YEAR) > today.get(Calendar.DAY_OF_YEAR))
    }
}

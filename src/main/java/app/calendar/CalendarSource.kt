package app.calendar

import java.util.Calendar

/** The day a calculator works for: a fixed calendar (the history and info lists pass kind 1). */
class CalendarSource(private val calendar: Calendar, private val kind: Int) : () -> Calendar {
    override fun invoke(): Calendar = calendar
}

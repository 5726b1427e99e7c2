package app.time

/** An hour and minute of the day, e.g. the daily notification time (stored as hour * 100 + minute). */
data class TimeOfDay(@JvmField val hour: Int, @JvmField val minute: Int)

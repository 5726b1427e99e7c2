package app.theme

/** The theme choice of the Settings screen; [code] is its stored form. */
sealed class OptionValue(@JvmField val code: Int)

object NightTheme : OptionValue(1)

object DayTheme : OptionValue(2)

/** Follow the system setting. */
object LargeOption : OptionValue(0)

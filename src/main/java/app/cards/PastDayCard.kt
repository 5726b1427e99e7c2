package app.cards

/** The past-day (date picker) card of the main list. */
class PastDayCard(@JvmField val onClick: Any?)

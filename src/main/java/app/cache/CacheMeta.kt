package app.cache

/** The past-day (date picker) card of the main list. */
class CacheMeta(@JvmField val onClick: Any?)

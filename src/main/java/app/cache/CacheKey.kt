package app.cache

/** The dictionary-search card of the main list. */
class CacheKey(@JvmField val onClick: Any?)

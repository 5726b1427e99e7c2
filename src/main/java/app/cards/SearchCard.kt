package app.cards

/** The dictionary-search card of the main list. */
class SearchCard(@JvmField val onClick: Any?)

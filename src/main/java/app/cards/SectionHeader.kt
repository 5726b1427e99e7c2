package app.cards

/** The header put in front of each non-empty section of the main list. */
class SectionHeader(@JvmField val title: String)

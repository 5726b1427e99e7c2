package app.lookup

/** The owner a card's click handler works on ([target]) with its optional settings ([config]). */
class LookupContext(@JvmField val target: Any?, @JvmField val config: Any?)

package app.bigsmall

import app.horoscope.LuckKind

/** The big/small named set that the dictionary search rates ("BIG", "SMALL"). */
object CardSetGame : NamedSetSection(listOf("BIG", "SMALL"), LuckKind.BIG_SMALL, "big_small", 2, { "BIG/SMALL" }) {
    @JvmField
    val names = words

    @JvmField
    val label = name
}

package app.bigsmall

import app.horoscope.AppDispatchers

/** The big/small named set that the dictionary search rates ("BIG", "SMALL"). */
object CardSetGame : NamedSetSection(listOf("BIG", "SMALL"), AppDispatchers.BIG_SMALL, "big_small", 2, { "BIG/SMALL" }) {
    @JvmField
    val names = words

    @JvmField
    val label = name
}

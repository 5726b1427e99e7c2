package app.bigsmall

import app.horoscope.AppDispatchers
import com.alnevex.myluckyapp.R

/** The direction section: the eight compass points. */
object NumberListGame : NamedSetSection(
    listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW"), AppDispatchers.DIRECTION, "best_direction", 8,
    { it.getString(R.string.title_direction) }
) {
    @JvmField
    val directions = words
}

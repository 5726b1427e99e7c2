package app.bigsmall

import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R

/** The direction section: the eight compass points. */
object DirectionGame : NamedSetSection(
    listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW"), LuckKind.DIRECTION, "best_direction", 8,
    { it.getString(R.string.title_direction) }
) {
    @JvmField
    val directions = words
}

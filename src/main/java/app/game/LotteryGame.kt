package app.game

import app.horoscope.HoroscopeSection

/** A lottery: [valueCount] numbers picked from [values]; a ticket matches [pattern]. */
interface LotteryGame : HoroscopeSection {
    val pattern: Regex

    val totalCount: Int
}

package app.game

import app.horoscope.LuckSection

/** A lottery: [valueCount] numbers picked from [values]; a ticket matches [pattern]. */
interface LotteryGame : LuckSection {
    val pattern: Regex

    val totalCount: Int
}

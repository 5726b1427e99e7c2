/*
 * Rates all 52 card values but lists 11 rows, leaving each row's text to BigSmallRowMapper. Its
 * title is just the four suit symbols joined.
 */
package app.bigsmall

import android.content.Context
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.repository.CardRepository
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The playing-card section: 52 cards, value i is suit i / 13 and rank i % 13, e.g. "♠ A". */
object PlayingCardConfig : LuckSection {
    @JvmField
    val suits = arrayOf("\u2660", "\u2665", "\u2666", "\u2663")

    @JvmField
    val ranks = arrayOf("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K")

    override val key = LuckKind.PLAYING_CARD
    override val name = "playing_card"
    override fun title(context: Context): String = suits.joinToString("")
    /**
     * The seed is a salt added to each key's hash in the score. It equals the card count only by
     * value, so changing either one leaves the other as it is.
     */
    override val seed = 52
    /**
     * Eleven rows out of 52 values, so only the top of the ranking is shown.
     */
    override val listSize = 11
    override val valueCount = suits.size * ranks.size
    override val values = 0 until valueCount
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BigSmallRowMapper(4, null, 2)

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

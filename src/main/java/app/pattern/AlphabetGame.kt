/*
 * The alphabet luck section, whose values 0 to 25 stand for the letters A to Z. Its day's list and
 * single card come from CardRepository, ranked with the default spread.
 */
package app.pattern

import android.content.Context
import app.bigsmall.BigSmallRowMapper
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.repository.CardRepository
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The letter section: value i is the letter 'A' + i. */
object AlphabetGame : LuckSection {
    override val key = LuckKind.ALPHABET
    override val name = "a_z"
    override fun title(context: Context): String = "A~Z"
    override val seed = 26
    /**
     * CardRepository.fetch keeps listSize of the ranked values, so the day's list shows the 11
     * best of the 26 letters.
     */
    override val listSize = 11
    override val valueCount = 26
    /**
     * 0 until 26 covers 0..25, so every letter from A (0) to Z (25) has a value and none is left
     * out.
     */
    override val values = 0 until valueCount
    /**
     * These are getters, so each read calls CardRepository again, which hands back
     * LuckCalculator.DEFAULT and FULL_RANGE.
     */
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BigSmallRowMapper(4, null, 5)

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

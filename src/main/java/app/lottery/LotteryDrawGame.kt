/*
 * Declares a luck section that rates every value from 0 to 999 and keeps the best eleven; fetching
 * goes through CardRepository.
 */
package app.lottery

import android.content.Context
import app.bigsmall.BigSmallRowMapper
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.repository.CardRepository
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** A three-digit draw (000-999), listed after 4D. */
object LotteryDrawGame : LuckSection {
    override val key = LuckKind.LOTTERY_DRAW
    override val name = "3d"
    override fun title(context: Context): String = context.getString(R.string.title_lottery_draw)
    override val seed = 13
    override val listSize = 11
    /**
     * A list fetch rates all 1000 indices (0..999) and keeps 11 of them.
     */
    override val valueCount = 1000
    override val values = 0 until valueCount
    /**
     * Getters, so each read asks CardRepository again.
     */
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BigSmallRowMapper(4, null, 11)

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

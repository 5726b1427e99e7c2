/*
 * Rates each minute of the day, 24 * 60 = 1440 values, and lists 11 of them. Example: value 605 is
 * 10 * 60 + 5, shown as 10:05.
 */
package app.bigsmall

import android.content.Context
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.repository.CardRepository
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The time section: value i is the minute of the day i, shown "HH:MM". */
object TimeGame : LuckSection {
    override val key = LuckKind.TIME
    override val name = "best_time"
    override fun title(context: Context): String = context.getString(R.string.title_time)
    /**
     * Seed 24 is this section's salt, not the hour count used in valueCount; changing it
     * reshuffles every minute's score.
     */
    override val seed = 24
    override val listSize = 11
    override val valueCount = 24 * 60
    override val values = 0 until valueCount
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BigSmallRowMapper(4, null, 13)

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

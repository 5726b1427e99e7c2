/*
 * Fills every LuckSection member with an empty or zero value, so the ad cards can sit among the
 * other sections. Both fetches and the row mapper return an empty list or ResultItem.EMPTY,
 * whatever calculator they get.
 */
package ads

import android.content.Context
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.result.CardResult
import app.results.ResultItem
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/** The section of the inline ad cards (AdViewFactory): it rates nothing and has no rows. */
object HoroscopeAdSection : LuckSection {
    /**
     * NONE has no entry in LuckKind.toSection, which returns null for it.
     */
    override val key = LuckKind.NONE
    override val name = "ad"
    override fun title(context: Context): String = ""
    override val seed = 0
    override val listSize = 0
    override val valueCount = 0
    override val values = IntRange.EMPTY
    override val spread = IntRange.EMPTY
    override val range2 = IntRange.EMPTY
    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        { _, _, _, _ -> emptyList<ResultItem>() }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean): List<ResultItem> = emptyList()

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator): ResultItem = ResultItem.EMPTY
}

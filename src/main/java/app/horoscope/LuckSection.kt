package app.horoscope

import android.content.Context
import app.result.CardResult
import app.results.ResultItem
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/**
 * One kind of lucky thing (a number field, a lottery, dice, tarot ...). The calculator rates each
 * value of [values] with `calculate(seed, key, values, spread)`; the best [listSize] of them are
 * turned into rows by [rowMapper].
 */
interface LuckSection {
    val key: LuckKind

    /** Analytics name and cache key, e.g. "number_2", "lottery_5_31". */
    val name: String

    fun title(context: Context): String

    /** Salt of the calculator for this section. */
    val seed: Int

    /** How many best results a list shows. */
    val listSize: Int

    val valueCount: Int

    /** The value indices that get rated. */
    val values: IntRange

    /** The range the ratings are drawn from (4th argument of `calculate`). */
    val spread: IntRange

    val range2: IntRange

    /** A suspend (Context, LuckCalculator, List<CardResult>) -> List<ResultItem> in compiled form. */
    val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any?

    /** The day's list. */
    suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean): List<ResultItem>

    /** The day's best item, for the card. */
    suspend fun fetchOne(context: Context, calculator: LuckCalculator): ResultItem
}

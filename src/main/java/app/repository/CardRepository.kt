package app.repository

import android.content.Context
import app.calculator.LuckRanking
import app.horoscope.LuckSection
import app.result.CardResult
import app.results.ResultItem
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The default implementation of a luck section's list and card. */
object CardRepository {

    /** The day's list: the section's [LuckSection.listSize] best values as rows. */
    @JvmStatic
    suspend fun fetch(section: LuckSection, context: Context, calc: LuckCalculator, flag: Boolean): List<ResultItem> {
        val results = LuckRanking.best(calc, section.listSize, section.seed, section.values, section.listSize, section.spread)
        return mapRows(section.rowMapper, context, calc, results)
    }

    /** Every value of the section as a row, best first (a searched name is always among them). */
    @JvmStatic
    suspend fun fetchAll(section: LuckSection, context: Context, calc: LuckCalculator, flag: Boolean): List<ResultItem> =
        mapRows(section.rowMapper, context, calc, LuckRanking.best(calc, section.valueCount, section.seed, section.values, section.valueCount, section.spread))

    /** The day's best value as a row (the first row of [fetch]). */
    @JvmStatic
    suspend fun fetchOne(section: LuckSection, context: Context, calc: LuckCalculator): ResultItem {
        val results = LuckRanking.best(calc, 1, section.seed, section.values, section.listSize, section.spread)
        return mapRows(section.rowMapper, context, calc, results).first()
    }

    /** Runs a row mapper, a suspend function in compiled form. */
    @JvmStatic
    suspend fun mapRows(
        mapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any?,
        context: Context,
        calc: LuckCalculator,
        results: List<CardResult>,
    ): List<ResultItem> = suspendCoroutineUninterceptedOrReturn { cont -> mapper(context, calc, results, cont) }

    /** Default spread of the sections' scores. */
    @JvmStatic
    fun defaultFirstSet(): IntRange = LuckCalculator.DEFAULT

    /** Default second range of the sections. */
    @JvmStatic
    fun defaultSecondSet(): IntRange = LuckCalculator.FULL_RANGE
}

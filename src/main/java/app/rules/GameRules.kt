package app.rules

import android.content.Context
import app.description.DescriptionBuilder
import app.game.LotteryGame
import app.helper.AppUtils
import app.drawable.NumberFormatUtils
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.LuckRanking
import kotlin.coroutines.Continuation

/** The lottery counterpart of CardRepository: lucky tickets of a plain lottery. */
object GameRules {

    /** Size of a number field's range (its value count). */
    @JvmStatic
    fun hintResIdFor(range: IntRange): Int = range.last - range.first + 1

    /** Row mapper of a lottery: the numbers of one ticket become one row, e.g. "03 11 17 25 40". */
    @JvmStatic
    fun selectionRule(): (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        { _, _, ticket, _ -> listOf(ticketRow(ticket, ticket.sortedBy { it.value }.joinToString(" ") { NumberFormatUtils.format(it.value, 2) })) }

    /** The row of a ticket with [text]; its rating is the average of the numbers' scores. */
    @JvmStatic
    fun ticketRow(ticket: List<CardResult>, text: String): ResultItem {
        if (ticket.isEmpty() || ticket.any { it == CardResult.EMPTY }) return ResultItem.EMPTY
        val rating = Rating(ticket.sumOf { it.score } / ticket.size)
        val timestamp = ticket.first().timestamp
        return ResultItem(
            ResultType.LOTTERY_RESULT, text, timestamp, rating, RatingLevel.B, -1, -1,
            DescriptionBuilder.build(text, " @ " + AppUtils.formatDate(timestamp), rating), text, text, true, true, null
        )
    }

    /** The numbers of ticket [ticket] of the day: the best [count] of [values]. */
    @JvmStatic
    fun pick(calc: LuckCalculator, game: LotteryGame, ticket: Int, count: Int, values: IntRange): List<CardResult> =
        LuckRanking.best(calc, count, game.seed * 31 + ticket, values, count, game.spread)

    /** The day's [LotteryGame.listSize] tickets. */
    @JvmStatic
    suspend fun quickPick(game: LotteryGame, context: Context, calc: LuckCalculator, flag: Boolean): List<ResultItem> =
        (0 until game.listSize).flatMap { ticketRows(game, context, calc, it) }

    /** The day's best ticket. */
    @JvmStatic
    suspend fun validateTicket(game: LotteryGame, context: Context, calc: LuckCalculator): ResultItem =
        ticketRows(game, context, calc, 0).first()

    private suspend fun ticketRows(game: LotteryGame, context: Context, calc: LuckCalculator, ticket: Int): List<ResultItem> =
        CardRepository.mapRows(game.rowMapper, context, calc, pick(calc, game, ticket, game.valueCount, game.values))
            .map { if (it == ResultItem.EMPTY) it else it.copy(luckKey = game.key) }
}

package app.rules

import android.content.Context
import app.calculator.LuckRanking
import app.game.BonusLotteryGame
import app.results.ResultItem
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Lucky tickets of a lottery with bonus numbers, e.g. "03 11 17 25 40 (07)". */
object BonusGameSupport {

    /** The day's [BonusLotteryGame.listSize] tickets. */
    @JvmStatic
    suspend fun quickPick(game: BonusLotteryGame, context: Context, calc: LuckCalculator, flag: Boolean): List<ResultItem> =
        (0 until game.listSize).map { ticketRow(game, context, calc, it) }

    /** The day's best ticket. */
    @JvmStatic
    suspend fun validateTicket(game: BonusLotteryGame, context: Context, calc: LuckCalculator): ResultItem =
        ticketRow(game, context, calc, 0)

    private fun ticketRow(game: BonusLotteryGame, context: Context, calc: LuckCalculator, ticket: Int): ResultItem {
        val main = GameRules.pick(calc, game, ticket, game.valueCount, game.values)
        // The bonus numbers are rated with their own salt, so they do not follow the main numbers.
        val extra = LuckRanking.best(calc, game.extraCount, -(game.seed * 31 + ticket) - 1, game.extraRange, game.extraCount, game.spread)
        val row = GameRules.ticketRow(main + extra, game.ticketFormatter(context, main to extra))
        return if (row == ResultItem.EMPTY) row else row.copy(luckKey = game.key)
    }
}

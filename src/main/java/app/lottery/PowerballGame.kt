/*
 * Describes Powerball for the bonus-lottery code: main numbers come from `values`, `extraCount`
 * extra numbers come from `extraRange`, `pattern` accepts a typed ticket, and `ticketFormatter`
 * renders one. Unlike the plain sections, fetch and fetchOne go through BonusGameSupport instead
 * of CardRepository.
 */
package app.lottery

import android.content.Context
import app.defaults.GameDefaults
import app.game.BonusLotteryGame
import app.horoscope.LuckKind
import app.repository.CardRepository
import app.result.CardResult
import app.rules.BonusGameSupport
import app.ui.ActionFunction
import bonus.BonusOptions
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/**
 * The third 5+1 bonus lottery (ticket group "5_1" with Mega Millions and El Gordo): Powerball,
 * five numbers from 1 to 69 and one from 1 to 26, e.g. "03 11 17 25 40 (07)".
 */
object PowerballGame : BonusLotteryGame {
    override val key = LuckKind.POWERBALL
    override val name = "powerball"
    override fun title(context: Context): String = context.getString(R.string.lottery_powerball)
    override val seed = 26
    override val listSize = 11
    /**
     * Counts the main numbers on a ticket, not the size of `values` (69).
     */
    override val valueCount = 5
    override val values = 1..69
    override val spread get() = GameDefaults.lotterySpread()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BonusOptions(4, null, 0)
    /**
     * Five numbers from 1 to 69 (a leading zero is allowed) separated by whitespace, then one
     * number from 1 to 26 in parentheses, with spaces allowed around everything. "3 11 17 25 40
     * (7)" matches; "70", "00" or a missing parenthesis fails.
     */
    override val pattern = Regex("^\\s*(0?[1-9]|[1-5][0-9]|6[0-9])(\\s+(0?[1-9]|[1-5][0-9]|6[0-9])){4}\\s+\\(\\s*(0?[1-9]|1[0-9]|2[0-6])\\s*\\)\\s*$")
    /**
     * A getter, so it reads `extraCount` after initialisation and gives 5 + 1 = 6; a stored value
     * here would read `extraCount` before it is set and give 5.
     */
    override val totalCount get() = valueCount + extraCount
    override val extraCount = 1
    override val extraRange = 1..26
    @Suppress("UNCHECKED_CAST")
    override val ticketFormatter = ActionFunction(7) as (Context, Pair<List<CardResult>, List<CardResult>>) -> String

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        BonusGameSupport.quickPick(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        BonusGameSupport.validateTicket(this, context, calculator)
}

package app.defaults

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Defaults of the lotteries. */
object GameDefaults {
    /** Spread of the lottery numbers' scores. */
    @JvmStatic
    fun lotterySpread(): IntRange = LuckCalculator.DEFAULT
}

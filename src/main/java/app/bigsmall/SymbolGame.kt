/*
 * Works like the playing-card section but with three hand-sign values. All three are listed, since
 * listSize equals the symbol count. Rows come from BigSmallRowMapper and fetches from
 * CardRepository.
 */
package app.bigsmall

import android.content.Context
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.repository.CardRepository
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The symbol section: one of [symbols] (the three hand signs). */
object SymbolGame : LuckSection {
    @JvmField
    val symbols = listOf("\u270A", "\u270C", "\u270B")

    override val key = LuckKind.SYMBOL
    override val name = "symbol"
    override fun title(context: Context): String = symbols.joinToString("")
    /**
     * The seed is a fixed salt in every symbol's score, so changing it changes which sign rates
     * best on a given day.
     */
    override val seed = 3
    override val listSize = symbols.size
    override val valueCount = symbols.size
    override val values = symbols.indices
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()
    override val rowMapper = BigSmallRowMapper(4, null, 1)

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

/*
 * One class serves two luck sections, and the constructor used picks which. The colour section
 * rows come with quotes, and the rune section rows come from ResultBuilder. Whether runes is null
 * decides the key, name, title, seed (41 or 42), value count and row mapper. Both sections list
 * their 5 best values through CardRepository with its default ranges.
 */
package app.quotes

import android.content.Context
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.horoscope.ResultBuilder
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.result.ItemBuilder
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/** The colour section (a palette with its lines) or the rune section. */
class LuckConfig private constructor(
    private val colors: ColorResources?,
    private val quotes: ColorQuotesProvider?,
    private val runes: RuneResources?,
) : LuckSection {

    /**
     * Either colors and quotes are set and runes is null, or the reverse. The !! operators below
     * rely on this.
     */
    constructor(colors: ColorResources, quotes: ColorQuotesProvider) : this(colors, quotes, null)

    constructor(runes: RuneResources) : this(null, null, runes)

    override val key = if (runes == null) LuckKind.COLOR else LuckKind.RUNE
    override val name = if (runes == null) "best_color" else "best_rune"

    override fun title(context: Context): String =
        context.getString(if (runes == null) R.string.title_color else R.string.title_rune)

    override val seed = if (runes == null) 41 else 42
    override val listSize = 5
    /**
     * runes!! is reached only when colors is null, which happens only after the rune constructor.
     */
    override val valueCount = colors?.names?.size ?: runes!!.runeNames.size
    override val values = 0 until valueCount
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()

    /**
     * The colour mapper returns its list directly rather than suspending, and
     * CardRepository.mapRows hands back such a returned value as the result.
     */
    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        if (runes != null) ResultBuilder(4, null, runes)
        else { _, calc, results, _ -> results.map { colorRow(calc, it) } }

    /** A row of the colour section: the colour's name, its colour and its line. */
    private fun colorRow(calc: LuckCalculator, result: CardResult): ResultItem {
        // An empty result becomes an empty row, so names is never indexed with -1.
        if (result == CardResult.EMPTY) return ResultItem.EMPTY
        val name = colors!!.names[result.value]
        val builder = ItemBuilder(ResultType.COLOR_RESULT, name, result.timestamp)
        // The true flag marks the level as a colour. ResultItem writes it to the parcel as
        // isColor.
        builder.level = RatingLevel(colors.colorOf(result.value), true)
        builder.index = result.value
        // The quote seed adds the score to the name's hash, so the same colour on a day with a
        // different score can get a different line.
        builder.quote = quotes!!.quoteFor(calc, name.hashCode() + result.score)
        builder.setRating(result.score)
        return builder.build()
    }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

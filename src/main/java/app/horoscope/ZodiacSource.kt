/*
 * Builds one of three luck sections from a single class, choosing key, cache name, title, seed,
 * value count and row mapper by `kind`. The two secondary constructors fix the kind from the table
 * type (gemstones 1, horoscope 2); a ZodiacResources table is passed through the primary
 * constructor with kind 3. CardRepository rates each index in `values` and hands the results to
 * `rowMapper`, which turns them into list rows.
 */
package app.horoscope

import android.content.Context
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/**
 * The sections over a table of twelve: kind 1 the gemstones ([GemstoneSet]), 2 the horoscope
 * signs ([HoroscopeResources]), 3 the zodiac animals ([ZodiacResources]).
 */
class ZodiacSource(@JvmField val source: Any, private val kind: Int) : LuckSection {

    constructor(horoscopeResources: HoroscopeResources) : this(horoscopeResources, 2)

    constructor(iconSet: GemstoneSet) : this(iconSet, 1)

    /**
     * Any kind other than 1 or 2 takes the zodiac branch here and below, so `source` must then be
     * a ZodiacResources or the cast in `valueCount` fails.
     */
    override val key = when (kind) {
        1 -> LuckKind.GEMSTONE
        2 -> LuckKind.HOROSCOPE
        else -> LuckKind.ZODIAC
    }

    override val name = when (kind) {
        1 -> "best_gemstone"
        2 -> "best_horoscope"
        else -> "best_zodiac"
    }

    override fun title(context: Context): String = context.getString(
        when (kind) {
            1 -> R.string.title_gemstone
            2 -> R.string.title_horoscope
            else -> R.string.title_zodiac
        }
    )

    /**
     * Gives seeds 31, 32 and 33 for kinds 1 to 3, so the three sections salt the calculator
     * differently.
     */
    override val seed = 30 + kind
    override val listSize = 5
    override val valueCount = when (kind) {
        1 -> GemstoneSet.icons.size
        2 -> (source as HoroscopeResources).count
        else -> (source as ZodiacResources).names.size
    }
    /**
     * Rated indices run from 0 to one below the table size: twelve names give 0..11.
     */
    override val values = 0 until valueCount
    /**
     * Getters, so each read asks CardRepository again instead of keeping the value from
     * construction.
     */
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()

    /**
     * Kind 1 hands ResultBuilder this section and kind 2 the horoscope table; the zodiac lambda
     * ignores the context, calculator and continuation and returns its rows at once, without
     * suspending.
     */
    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        when (kind) {
            1 -> ResultBuilder(1, null, this)
            2 -> ResultBuilder(2, null, source)
            else -> { _, _, results, _ -> results.map { zodiacRow(it) } }
        }

    /** A row of the zodiac section. */
    private fun zodiacRow(result: CardResult): ResultItem {
        // A placeholder result stays a placeholder row rather than being given a name and a
        // rating.
        if (result == CardResult.EMPTY) return ResultItem.EMPTY
        // An index outside the names table gives an empty name instead of throwing.
        val name = (source as ZodiacResources).names.getOrNull(result.value).orEmpty()
        val rating = Rating(result.score)
        val description = DescriptionBuilder.build(name, " @ " + AppUtils.formatDate(result.timestamp), rating)
        // Keeps `result.value` as the row index; SignCardSource finds the user's animal by
        // matching this index, and RatingLevel.B shows no icon.
        return ResultItem(
            ResultType.ZODIAC_RESULT, name, result.timestamp, rating, RatingLevel.B, result.value, -1,
            description, name, name, true, true, null
        )
    }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

/*
 * Builds a rune result for a Match, and its resolve and resolveCached calls wrap that result the
 * same way the color variant does. buildRuneResult returns the cached CardRepository card whose
 * index equals the fixed runeId, unchanged, if one exists. Otherwise it gets a quote id from a
 * DailyLuckCalculator, looks up the rune for the label string and builds a ResultItem directly
 * through make22ItemRune. In both paths the label is used as the lookup key.
 */
package app.luck

import android.content.Context
import app.quotes.LuckConfig
import app.repository.CardRepository
import app.helper.AppUtils
import app.lookup.CardItem
import app.results.ResultItem
import app.results.ResultType
import app.lookup.SearchResults
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.description.DescriptionBuilder
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator

class BestRuneSource(
    private val resolver: SearchResults,
    private val luck: LuckConfig,
    private val runeTable: RuneResources,
    private val runeId: Int,
    private val label: String
) : Match {

    override fun title(context: Context): String {
        return luck.title(context)
    }

    override fun showsSearchText(): Boolean = true

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "best_rune"
    }

    override fun describe(activity: MainActivity): String {
        return AppUtils.getDefaultTitle(activity)
    }

    override suspend fun resolve(
        context: Context, luckCalculator: LuckCalculator,
        forceRefresh: Boolean
    ): List<ResultItem> {
        // The rune item always comes first, followed by the resolver's results for the same label.
        val match = buildRuneResult(context, luckCalculator, label)
        return listOf(match) + resolver.loadResults(context, luckCalculator, label)
    }

    suspend fun buildRuneResult(
        context: Context, luckCalculator: LuckCalculator,
        sourceColor: String
    ): ResultItem {
        val cardPacks = CardRepository.fetch(luck, context, luckCalculator, false)
        // The match uses the constructor's runeId, not the index derived from the label, and a
        // cached hit is returned without any renaming.
        val best_match_rune_id = cardPacks.find { it.index == runeId }
        if (best_match_rune_id != null) {
            return best_match_rune_id
        }
        // Throws ClassCastException unless the calculator is a DailyLuckCalculator.
        val calculator = luckCalculator as DailyLuckCalculator
        val quote_id: Int =
            calculator.calculate(luck.seed, sourceColor, luck.values, CardRepository.defaultFirstSet())
        // An index outside runeNames makes getOrNull return null, so the name falls back to "",
        // while the raw index is still stored on the item.
        val sourceRuneIdx = runeTable.indexOf(sourceColor)
        val sourceRune = runeTable.runeNames.getOrNull(sourceRuneIdx) ?: ""
        val c = make22ItemRune(
            sourceRune,
            sourceRuneIdx,
            calculator,
            quote_id,
        )
        return c
    }

    /**
     * Builds the item with the default level, extraId -1, both hasDetails and hasAction set, and
     * no luckKey. Its description comes from the rune name, " @ " with the formatted date, and the
     * rating.
     */
    private fun make22ItemRune(
        sourceRune: String, sourceRuneIdx: Int,
        calculator: DailyLuckCalculator, quote_id: Int
    ): ResultItem {
        val timestamp = calculator.timestamp()
        // A single Rating instance is passed both to the item and to the description builder, so
        // the two agree.
        val rating = Rating(quote_id)
        val result = ResultItem(
            type = ResultType.RUNE_RESULT,
            text = sourceRune,
            timestamp = timestamp,
            rating = rating,
            level = RatingLevel.DEFAULT,
            index = sourceRuneIdx,
            extraId = -1,
            description = DescriptionBuilder.build(sourceRune,
                " @ ${AppUtils.formatDate(timestamp)}", rating),
            title = sourceRune,
            subtitle = sourceRune,
            hasDetails = true,
            hasAction = true,
            luckKey = null
        )
        return result
    }

    override suspend fun resolveCached(
        context: Context, luckCalculator: LuckCalculator,
        forceRefresh: Boolean
    ): CardItem {
        // The full build runs, but only its timestamp, rating and level are carried into the
        // CardItem, next to the title and label.
        val resultItem = buildRuneResult(context, luckCalculator, label)
        return CardItem(
            luck.title(context),
            label,
            forceRefresh,
            resultItem.timestamp,
            resultItem.rating,
            resultItem.level
        )
    }
}

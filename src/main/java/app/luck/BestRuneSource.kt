package app.luck

import android.content.Context
import app.card.CardRepository
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.ResultItem
import app.lookup.ResultType
import app.lookup.SearchResults
import app.rating.Rating
import app.rating.RatingLevel
import app.description.DescriptionBuilder
import app.rune.RuneResources
import com.alnevex.myluckyapp.MainActivity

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

    override fun isEmpty2(): Boolean = true

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "best_rune"
    }

    override fun describe(activity: MainActivity): String {
        return AppUtils.description(activity)
    }

    override suspend fun resolve(
        context: Context, luckCalculator: LuckCalculator,
        forceRefresh: Boolean
    ): List<ResultItem> {
        val match = buildRuneResult(context, luckCalculator, label)
        return listOf(match) + resolver.loadResults(context, luckCalculator, label)
    }

    suspend fun buildRuneResult(
        context: Context, luckCalculator: LuckCalculator,
        sourceColor: String
    ): ResultItem {
        val cardPacks = CardRepository.load(luck, context, luckCalculator, false)
        // The lookup uses the fixed runeId, not sourceColor. A stored card with that id is
        // returned unchanged and no luck is computed.
        val best_match_rune_id = cardPacks.find { it.id == runeId }
        if (best_match_rune_id != null) {
            return best_match_rune_id
        }
        // Throws ClassCastException unless the calculator is a LuckCalculator2.
        val calculator = luckCalculator as LuckCalculator2
        val quote_id: Int =
            calculator.computeLuck(luck.seed, sourceColor, luck.options, CardRepository.currentWindow())
        val sourceRuneIdx = runeTable.indexOf(sourceColor)
        // An index outside names, such as -1 for an unknown input, gives an empty name, while id
        // still keeps that index.
        val sourceRune = runeTable.names.getOrNull(sourceRuneIdx) ?: ""
        val c = make22ItemRune(
            sourceRune,
            sourceRuneIdx,
            calculator,
            quote_id,
        )
        return c
    }

    /**
     * The rating is built straight from quote_id, and the level is always RatingLevel.DEFAULT. The
     * description combines the name, the formatted time and the rating.
     */
    private fun make22ItemRune(
        sourceRune: String, sourceRuneIdx: Int,
        calculator: LuckCalculator2, quote_id: Int
    ): ResultItem {
        val timestamp = calculator.timestamp()
        val rating = Rating(quote_id)
        val result = ResultItem(
            rType = ResultType.RUNE_RESULT,
            text = sourceRune,
            timestamp = timestamp,
            rating = rating,
            level = RatingLevel.DEFAULT,
            id = sourceRuneIdx,
            extraId = -1,
            description = DescriptionBuilder.build(sourceRune,
                " @ ${AppUtils.formatTime(timestamp)}", rating),
            title = sourceRune,
            subtitle = sourceRune,
            enabled = true,
            shareable = true,
            extra = null
        )
        return result
    }

    override suspend fun resolveCached(
        context: Context, luckCalculator: LuckCalculator,
        forceRefresh: Boolean
    ): CardItem {
        // Shares buildRuneResult with resolve, so a stored card with runeId is summarized as is.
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

/*
 * Produces luck results for a label under the BigSmallGame configuration. buildResult first
 * searches the cards that CardRepository.fetch returns for that game. If no card has text equal to
 * the label, ignoring case, it computes a new score with a DailyLuckCalculator. resolve puts that
 * one item ahead of the items source loads for the same label, and resolveCached repackages the
 * same item as a CardItem.
 */
package app.luck

import kotlin.text.equals
import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import app.bigsmall.BigSmallGame
import app.repository.CardRepository
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.MainActivity

class DiceLuckProvider(
    val source: SearchResults,
    val label: String
) : Match {

    /**
     * The label's own item always comes first, whether it was found or newly built. forceRefresh
     * is passed to neither buildResult nor source.loadResults.
     */
    override suspend fun resolve(
        context: Context,
        calculator: LuckCalculator,
        forceRefresh: Boolean
    ): List<ResultItem> {
        val result = buildResult(context, calculator, label)
        return listOf(result) + source.loadResults(context, calculator, label)
    }

    /**
     * The name comes from the game and ignores both parameters and the constructor's label.
     */
    override fun label(context: Context, calculator: LuckCalculator): String =
        BigSmallGame.INSTANCE.name

    override fun describe(activity: MainActivity): String =
        AppUtils.getDefaultTitle(activity)

    override fun showsSearchText(): Boolean = true

    /**
     * Timestamp, rating and level are copied from buildResult's item. forceRefresh only ends up in
     * flag, so a stored card is still reused when it is true.
     */
    override suspend fun resolveCached(
        context: Context,
        calculator: LuckCalculator,
        forceRefresh: Boolean
    ): CardItem {
        val result = buildResult(context, calculator, label)
        BigSmallGame.INSTANCE.title(context)
        // The provider id is always the six die faces.
        return CardItem(
            title = "\u2680\u2681\u2682\u2683\u2684\u2685",
            text = label,
            flag = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            level = result.level
        )
    }

    override fun title(context: Context): String =
        "\u2680\u2681\u2682\u2683\u2684\u2685"

    /**
     * The label parameter shadows the property, and both callers pass the property.
     */
    suspend fun buildResult(
        context: Context,
        calculator: LuckCalculator,
        label: String
    ): ResultItem {
        val cards = CardRepository.fetch(
            BigSmallGame.INSTANCE,
            context,
            calculator,
            false
        )

        // With ignore-case matching, "Lucky" and "lucky" resolve to the same stored card. The
        // first match in list order wins and is returned unchanged.
        val existing = cards.firstOrNull { it.text.equals(label, true) }
        // This branch requires calculator to be a DailyLuckCalculator. Any other type throws
        // ClassCastException here.
        return existing ?: (calculator as DailyLuckCalculator).run {
            val score = calculate(
                BigSmallGame.INSTANCE.seed,
                label,
                BigSmallGame.INSTANCE.values,
                CardRepository.defaultFirstSet()
            )
            // A single timestamp read feeds both the item and its date suffix, so the two always
            // agree.
            val value = timestamp()
            val rating = Rating(score)
            val suffix = " @ " + AppUtils.formatDate(value)
            // Every newly built item gets level B and -1 for index and extraId, whatever its
            // score.
            ResultItem(
                type = ResultType.RESULT,
                text = label,
                timestamp = value,
                rating = rating,
                level = RatingLevel.B,
                index = -1,
                extraId = -1,
                description = DescriptionBuilder.build(
                    title = label,
                    suffix = suffix,
                    rating = rating
                ),
                title = label,
                subtitle = label,
                hasDetails = true,
                hasAction = true,
                luckKey = null
            )
        }
    }
}

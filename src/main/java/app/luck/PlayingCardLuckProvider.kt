/*
 * Produces luck results for a label under PlayingCardConfig, with the same shape as the dice
 * provider. Only the game configuration, the score source and the card title differ. A card
 * already stored under the label, matched ignoring case, is reused. Otherwise LuckRanking.rate
 * yields a score and a timestamp, and these become a new ResultItem. resolve lists that item
 * before source's results for the label, and resolveCached turns it into a CardItem whose title
 * comes from PlayingCardConfig.
 */
package app.luck

import kotlin.text.equals
import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import app.bigsmall.PlayingCardConfig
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
import app.calculator.LuckRanking

class PlayingCardLuckProvider(
    val source: SearchResults,
    val label: String,
) : Match {
    /**
     * The label's own item comes first, followed by source.loadResults for the same label.
     * forceRefresh reaches neither call.
     */
    override suspend fun resolve(
        context: Context,
        calculator: LuckCalculator,
        forceRefresh: Boolean,
    ): List<ResultItem> {
        val result = buildResult(context, calculator, label)
        return listOf(result) + source.loadResults(context, calculator, label)
    }

    /**
     * The key returned here is a fixed string and does not depend on the provider's label or
     * either argument.
     */
    override fun label(context: Context, calculator: LuckCalculator): String =
        "playing_card"

    override fun describe(activity: MainActivity): String =
        AppUtils.getDefaultTitle(activity)

    override fun showsSearchText(): Boolean = true

    /**
     * forceRefresh is only recorded in flag and does not force a new calculation. The symbol
     * matches what title returns.
     */
    override suspend fun resolveCached(
        context: Context,
        calculator: LuckCalculator,
        forceRefresh: Boolean,
    ): CardItem {
        val result = buildResult(context, calculator, label)
        val symbol = PlayingCardConfig.title(context)
        return CardItem(
            title = symbol,
            text = label,
            flag = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            level = result.level,
        )
    }

    override fun title(context: Context): String =
        PlayingCardConfig.title(context)

    suspend fun buildResult(
        context: Context,
        calculator: LuckCalculator,
        label: String,
    ): ResultItem {
        // The cards are fetched for PlayingCardConfig, so a label stored under another game is not
        // found here.
        val cards = CardRepository.fetch(
            PlayingCardConfig,
            context,
            calculator,
            false,
        )

        // The first card whose text equals the label, ignoring case, is returned as is, rating and
        // level included.
        val existing = cards.firstOrNull { it.text.equals(label, true) }
        // The seed is label.hashCode() plus maxCount in Int arithmetic, so it may be negative and
        // wraps on overflow. For example, "a" hashes to 97, and with a maxCount of 52 the seed is
        // 149. A calculator that is not a DailyLuckCalculator throws ClassCastException.
        return existing ?: LuckRanking.rate(
            calculator as DailyLuckCalculator,
            label.hashCode() + PlayingCardConfig.seed,
            PlayingCardConfig.values,
            CardRepository.defaultFirstSet(),
        ).run {
            // Inside run, score and timestamp are read from the object returned by rate. The date
            // suffix therefore matches the item's own timestamp.
            val cardRating = Rating(score)
            val suffix = " @ " + AppUtils.formatDate(timestamp)
            // Every newly built item is fixed at level B, with -1 for index and extraId,
            // regardless of score.
            ResultItem(
                type = ResultType.RESULT,
                text = label,
                timestamp = timestamp,
                rating = cardRating,
                level = RatingLevel.B,
                index = -1,
                extraId = -1,
                description = DescriptionBuilder.build(
                    title = label,
                    suffix = suffix,
                    rating = cardRating,
                ),
                title = label,
                subtitle = label,
                hasDetails = true,
                hasAction = true,
                luckKey = null,
            )
        }
    }
}

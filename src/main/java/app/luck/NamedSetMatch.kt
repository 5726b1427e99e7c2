/*
 * Builds the luck results for one search key in the named-set section. It takes its section and
 * title from NamedSetMatcher.instance, and its label, seed and values from CardSetGame. resolve
 * and resolveCached both start from loadLuckEntry, which reuses a stored card whose text matches
 * the key, ignoring case, or else computes a new rating. resolve puts that entry first, followed
 * by the SearchResults source's results for the same key. resolveCached wraps the entry in a
 * CardItem. The repository is queried again on every call.
 */
package app.luck

import android.content.Context
import app.bigsmall.CardSetGame
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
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

internal class NamedSetMatch(
    private val source: SearchResults,
    private val key: String,
) : Match {
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(
        context: Context,
        luckCalculator: LuckCalculator,
        allowCache: Boolean,
    ): List<ResultItem> {
        val luck = loadLuckEntry(context, luckCalculator, key)
        // The entry for the key comes first, and the source's results for the same key follow it.
        return listOf(luck) +
            source.loadResults(
                context,
                luckCalculator,
                key,
            )
    }

    override fun label(
        context: Context,
        luckCalculator: LuckCalculator,
    ): String = CardSetGame.label

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    override suspend fun resolveCached(
        context: Context,
        luckCalculator: LuckCalculator,
        allowCache: Boolean,
    ): CardItem {
        val luck = loadLuckEntry(context, luckCalculator, key)
        // The card shows the key under the matcher's title. Its timestamp, rating and level come
        // from the same entry resolve would put first.
        return CardItem(
            title = NamedSetMatcher.instance.title(context),
            text = key,
            allowCache,
            timestamp = luck.timestamp,
            rating = luck.rating,
            level = luck.level,
        )
    }

    override fun title(context: Context): String? = NamedSetMatcher.instance.title(context)

    /**
     * The stored cards are fetched from the NamedSetMatcher.instance section, while a fresh rating
     * uses CardSetGame's seed and values. A case-insensitive text match returns the first stored
     * card found.
     */
    public suspend fun loadLuckEntry(
        context: Context,
        luckCalculator: LuckCalculator,
        phrase: String,
    ): ResultItem {
        // Reuse an existing card for this phrase before computing a fresh rating.
        val cached =
            CardRepository
                .fetch(
                    section = NamedSetMatcher.instance,
                    context = context,
                    calc = luckCalculator,
                    flag = false,
                ).firstOrNull { card ->
                    card.text.equals(phrase, ignoreCase = true)
                }
        if (cached != null) {
            return cached
        }
        // The rating comes from the CardSetGame seed and values, the phrase and the default first
        // set. The timestamp is taken after the rating is computed.
        val rating = luckCalculator.calculate(CardSetGame.seed, phrase, CardSetGame.values, CardRepository.defaultFirstSet())
        val timestamp = luckCalculator.timestamp()
        val luckRating = Rating(rating)
        // A freshly built entry has level DEFAULT and -1 for index and extraId. Its description
        // joins the phrase with " @ " and the formatted timestamp, together with the rating.
        return ResultItem(
            type = ResultType.RESULT,
            text = phrase,
            timestamp = timestamp,
            rating = luckRating,
            level = RatingLevel.DEFAULT,
            index = -1,
            extraId = -1,
            description = DescriptionBuilder.build(phrase, " @ ${AppUtils.formatDate(timestamp)}", luckRating),
            title = phrase,
            subtitle = phrase,
            hasDetails = true,
            true,
            null,
        )
    }
}

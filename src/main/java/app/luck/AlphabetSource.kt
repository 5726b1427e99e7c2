/*
 * Builds the luck results for one search key in the AlphabetGame section. Both resolve and
 * resolveCached start from loadLuckEntry. That method returns a stored card whose text matches the
 * key, ignoring case, or else rates the key afresh. resolve puts that one entry ahead of the
 * results the SearchResults source loads for the same key. resolveCached packs the same entry into
 * a CardItem. Each call queries CardRepository again, and the instance keeps no state beyond the
 * source and key.
 */
package app.luck

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.repository.CardRepository
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import app.pattern.AlphabetGame
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.MainActivity

/**
 * The flow matches the named-set source, but cards come through PatternMatcher and fresh ratings
 * use the AlphabetGame seed.
 */
internal class AlphabetSource(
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
        // The luck entry always takes index 0 of the combined list. loadResults gets the same key,
        // so both parts describe one search.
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
    ): String = "best_a_z"

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    override suspend fun resolveCached(
        context: Context,
        luckCalculator: LuckCalculator,
        allowCache: Boolean,
    ): CardItem {
        val luck = loadLuckEntry(context, luckCalculator, key)
        // The timestamp, rating and level come from loadLuckEntry, either from a stored card or
        // from a fresh calculation timed at this call. Only the title is taken from AlphabetGame.
        return CardItem(
            title = AlphabetGame.title(context),
            text = key,
            allowCache,
            timestamp = luck.timestamp,
            rating = luck.rating,
            level = luck.level,
        )
    }

    override fun title(context: Context): String? = AlphabetGame.title(context)

    /**
     * Looks up stored cards before calculating. Matching ignores case, so "Abc" finds a card saved
     * as "abc", and the first match wins if there are several.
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
                    section = AlphabetGame,
                    context = context,
                    calc = luckCalculator,
                    flag = false,
                ).firstOrNull { card ->
                    card.text.equals(phrase, ignoreCase = true)
                }
        if (cached != null) {
            return cached
        }
        // A fresh rating combines the AlphabetGame seed and values with the phrase and the
        // repository's default first set. The timestamp is read after the calculation.
        val rating = luckCalculator.calculate(AlphabetGame.seed, phrase, AlphabetGame.values, CardRepository.defaultFirstSet())
        val timestamp = luckCalculator.timestamp()
        val luckRating = Rating(rating)
        // A new entry gets level DEFAULT and -1 for index and extraId. For phrase "abc", the
        // description is built from "abc", " @ " plus the formatted timestamp, and the rating.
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

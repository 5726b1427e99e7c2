/*
 * Shows a rating that a LuckEntry provider supplies for one search key, instead of calculating one
 * here. resolve turns the provider's result into a primary ResultItem and places it ahead of the
 * SearchResults source's results for the key. resolveCached turns the same provider result into a
 * compact CardItem. allowCache is passed through to provider.load on both paths, and the label is
 * the name of the provider's current entry.
 */
package app.luck

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import app.keys.LuckEntry
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.MainActivity

internal class ProviderSource(
    private val source: SearchResults,
    private val provider: LuckEntry,
    private val key: String,
) : Match {
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(
        context: Context,
        luckCalculator: LuckCalculator,
        allowCache: Boolean,
    ): List<ResultItem> {
        // The provider alone decides whether allowCache lets it return an earlier result.
        val luck = provider.load(context, luckCalculator, allowCache)
        val rating = Rating(luck.rating)
        val primary =
            ResultItem(
                type = ResultType.RESULT,
                text = key,
                timestamp = luck.timestamp,
                rating = rating,
                level = RatingLevel(luck.level.value, false),
                index = -1,
                extraId = -1,
                description = DescriptionBuilder.build(key, " @ ${AppUtils.formatDate(luck.timestamp)}", rating),
                title = key,
                subtitle = key,
                hasDetails = true,
                true,
                null,
            )
        return listOf(primary) +
            source.loadResults(
                context,
                luckCalculator,
                key,
            )
    }

    override fun label(
        context: Context,
        luckCalculator: LuckCalculator,
    ): String = provider.current().name

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    override suspend fun resolveCached(
        context: Context,
        luckCalculator: LuckCalculator,
        allowCache: Boolean,
    ): CardItem {
        val luck = provider.load(context, luckCalculator, allowCache)
        // Unlike the other item, this card uses the key as its title and the rating's label text
        // as its text.
        return CardItem(
            title = key,
            text = Rating.label(luck.rating),
            rating = Rating(luck.rating),
            level = RatingLevel(luck.level.value, false),
            timestamp = luck.timestamp,
        )
    }

    /**
     * There is no section title, so callers get null here.
     */
    override fun title(context: Context): String? = null
}

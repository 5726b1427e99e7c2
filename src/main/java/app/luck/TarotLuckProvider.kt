/*
 * Produces a tarot card result for one key, first by looking it up in the list
 * CardRepository.fetch returns for the luck category and otherwise by computing it with the
 * calculator. resolve and resolveCached both go through computeResult: the first places that
 * result ahead of the rows source loads for the key, and the second copies its timestamp, rating
 * and level into a CardItem titled by the category. cardIndex selects both the card name from
 * icons.titles and the icon from IconResources.ICON_IDS.
 */
package app.luck

import android.content.Context
import app.helper.AppUtils
import app.horoscope.ResultCategory
import app.icons.IconResources
import app.lookup.CardItem
import app.lookup.SearchResults
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.results.ResultItem
import app.results.ResultType
import app.repository.CardRepository
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.description.DescriptionBuilder

class TarotLuckProvider(
    private val source: SearchResults,
    private val luck: ResultCategory,
    private val icons: IconResources,
    private val cardIndex: Int,
    private val key: String
) : Match {
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): List<ResultItem> {
        val baseResult = computeResult(context, calculator, key)
        return listOf(baseResult) + source.loadResults(context, calculator, key)
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String = "best_tarot"

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): CardItem {
        val result = computeResult(context, calculator, key)
        return CardItem(
            title = luck.title(context),
            text = key,
            flag = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            level = result.level
        )
    }

    override fun title(context: Context): String = luck.title(context)

    override fun describe(activity: MainActivity): String =
        AppUtils.getDefaultTitle(activity)

    public suspend fun computeResult(context: Context, calculator: LuckCalculator, key: String): ResultItem {
        val cached = CardRepository.fetch(luck, context, calculator, false)
        // A case-insensitive text match returns the listed item as it is; only when none matches
        // is a new item built, and this method does not store that new item anywhere.
        return cached.firstOrNull { it.text.equals(key, ignoreCase = true) } ?: run {
            val rating = calculator.calculate(luck.seed, key, luck.values, luck.spread)
            // An index outside icons.titles leaves the card name blank, and that blank name then
            // serves as text, title, subtitle and the head of the description.
            val cardName = icons.titles.getOrNull(cardIndex) ?: ""
            val now = calculator.timestamp()
            val label = " @ ${AppUtils.formatDate(now)}"
            val ratingVal = Rating(rating)
            // An index with no entry in ICON_IDS falls back to R.drawable.ic_card_default, so the
            // level always carries some icon.
            val ratingLevelVal = RatingLevel(IconResources.ICON_IDS.getOrNull(cardIndex) ?: R.drawable.ic_card_default, false)
            ResultItem(
                type = ResultType.TAROT_RESULT,
                text = cardName,
                timestamp = now,
                rating = ratingVal,
                level = ratingLevelVal,
                index = cardIndex,
                extraId = -1,
                description = DescriptionBuilder.build(cardName, label, ratingVal),
                title = cardName,
                subtitle = cardName,
                hasDetails = true,
                hasAction = true
            )
        }
    }
}

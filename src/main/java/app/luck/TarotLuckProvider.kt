package app.luck

import android.content.Context
import app.horoscope.ResultCategory
import app.icons.IconResources
import app.lookup.CardItem
import app.lookup.SearchResults
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.R

class TarotLuckProvider(
    private val source: SearchResults,
    private val luck: ResultCategory,
    private val icons: IconResources,
    private val cardIndex: Int,
    private val key: String
) : Match {
    override val isEmpty2: Boolean get() = true

    /**
     * The result computed for this key always comes first, followed by whatever the source loads
     * for the same key.
     */
    override suspend fun resolve(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): List<ResultItem> {
        val baseResult = computeResult(context, calculator, key)
        return listOf(baseResult) + source.loadResults(context, calculator, key)
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String = "best_tarot"

    /**
     * forceRefresh only sets the card's isLucky flag. The timestamp and rating fields come from
     * the same result that resolve() puts first.
     */
    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): CardItem {
        val result = computeResult(context, calculator, key)
        return CardItem(
            title = luck.titleFor(context),
            key = key,
            isLucky = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            ratingLevel = result.ratingLevel
        )
    }

    override fun title(context: Context): String = luck.titleFor(context)

    override fun describe(activity: MainActivity): String =
        AppUtils.getDefaultTitle(activity)

    private suspend fun computeResult(context: Context, calculator: LuckCalculator, key: String): ResultItem {
        val cached = CardRepository.loadCards(luck, context, calculator, false)
        // Ids are compared ignoring case. A fresh result is built only when no loaded card has
        // this id.
        return cached.firstOrNull { it.id.equals(key, ignoreCase = true) } ?: run {
            val rating = calculator.computeRating(luck.count, key, luck.primaryFlow, luck.cache)
            // An index outside titles gives an empty name, and one outside ICON_IDS falls back to
            // ic_card_default, so a bad cardIndex never throws here.
            val cardName = icons.titles.getOrNull(cardIndex) ?: ""
            val now = calculator.currentTime()
            val label = " @ ${AppUtils.formatDate(now)}"
            val ratingVal = Rating(rating)
            val ratingLevelVal = RatingLevel(IconResources.ICON_IDS.getOrNull(cardIndex) ?: R.drawable.ic_card_default, false)
            ResultItem(
                type = ResultType.TAROT_RESULT,
                title = cardName,
                timestamp = now,
                rating = ratingVal,
                ratingLevel = ratingLevelVal,
                itemIconId = cardIndex,
                layoutResId = -1,
                description = DescriptionBuilder.build(cardName, label, ratingVal),
                labelTitle = cardName,
                anchorTitle = cardName,
                countToShow = true,
                isLuckyItem = true
            )
        }
    }
}

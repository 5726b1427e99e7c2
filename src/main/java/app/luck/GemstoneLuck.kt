/*
 * Turns one gemstone, chosen by elementId, into a Match over a ZodiacSource. buildElement prefers
 * a loaded card whose text matches label. Otherwise it computes a fresh ResultItem with
 * DailyLuckCalculator, naming and colouring it from the GemstoneSet icon table. resolveCached
 * copies that item's timestamp, rating and level into a CardItem, and resolve places the item
 * ahead of the search results cached under label.
 */
package app.luck

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import app.helper.AppUtils
import app.horoscope.GemstoneSet
import app.horoscope.ZodiacSource
import app.lookup.CardItem
import app.lookup.SearchResults
import app.repository.CardRepository
import com.alnevex.myluckyapp.MainActivity
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import app.description.DescriptionBuilder

class GemstoneLuck(
    private val cache: SearchResults,
    private val luck: ZodiacSource,
    private val iconSet: GemstoneSet,
    private val elementId: Int,
    private val label: String
) : Match {
    override fun showsSearchText(): Boolean {
        return true
    }

    override fun label(
        context: Context, luckCalculator: LuckCalculator
    ): String {
        return "gemstone"
    }

    override fun describe(
        activity: MainActivity
    ): String {
        return AppUtils.getDefaultTitle(activity)
    }


    private suspend fun buildElement(context: Context, calculator: LuckCalculator, sign: String): ResultItem {
        val items = CardRepository.fetch(luck, context, calculator, false)
        // A loaded card whose text equals sign, ignoring case, is returned as is and nothing below
        // runs.
        items.firstOrNull { it.text.equals(sign, ignoreCase = true) }?.let { return it }
        // Sign not in the loaded list: calculate its rating and build the item here
        val extended = calculator as DailyLuckCalculator
        val score = extended.calculate(luck.seed, sign, luck.values, CardRepository.defaultFirstSet())
        val timestamp = extended.timestamp()
        // getOrNull yields null for an out-of-range elementId, and gemName then becomes an empty
        // string; the first value of each pair is used as a string resource id.
        val gemstone = GemstoneSet.icons.getOrNull(elementId)
        val gemName = gemstone?.let { iconSet.context.getString(it.first) }.orEmpty()
        // Unlike the name, the colour falls back to the last icon. With, say, 12 icons and
        // elementId 12, the name is empty but the level uses the second value of entry 11.
        val gemColor = GemstoneSet.icons.getOrNull(elementId) ?: GemstoneSet.icons.last()
        val rating = Rating(score)
        return ResultItem(
            type = ResultType.RESULT,
            text = gemName,
            timestamp = timestamp,
            rating = rating,
            level = RatingLevel(gemColor.second, false),
            index = elementId,
            extraId = -1,
            description = DescriptionBuilder.build(gemName, " @ " + AppUtils.formatDate(timestamp), rating),
            title =  gemName,
            subtitle =  gemName,
            true,
            true,
            null
        )
    }

    override suspend fun resolveCached(
        context: Context,
        calculator: LuckCalculator,
        cacheOnly: Boolean
    ): CardItem {
        val element = buildElement(context, calculator, label)
        return CardItem(
            title = luck.title(context),
            text = label,
            flag = cacheOnly,
            timestamp = element.timestamp,
            rating = element.rating,
            level = element.level
        )
    }

    override fun title(context: Context): String {
        return luck.title(context)
    }

    override suspend fun resolve(context: Context, calculator: LuckCalculator, compute: Boolean): List<ResultItem> {
        val element = buildElement(context, calculator, label)
        return listOf(element) + cache.loadResults(context, calculator, label)
    }
}

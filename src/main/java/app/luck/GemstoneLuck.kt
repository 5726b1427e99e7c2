package app.luck

import android.content.Context
import calculation.ILuckCalculator
import calculation.LuckCalculator2
import app.helper.AppUtils
import app.horoscope2.ZodiacIconSet
import app.horoscope2.ZodiacSource
import app.lookup.CardItem
import app.lookup.SearchResults
import data.CardRepository
import com.alnevex.myluckyapp.MainActivity
import rating.Rating
import rating.RatingLevel
import result.ResultItem
import result.ResultType
import description.DescriptionBuilder

class GemstoneLuck(
    private val cache: SearchResults,
    private val luck: ZodiacSource,
    private val iconSet: ZodiacIconSet,
    private val elementId: Int,
    private val label: String
) : Match {
    override fun isAvailable(): Boolean {
        return true
    }

    override fun label(
        context: Context, luckCalculator: ILuckCalculator
    ): String {
        return "gemstone"
    }

    override fun describe(
        activity: MainActivity
    ): String {
        return AppUtils.getDefaultTitle(activity)
    }


    /**
     * An already-loaded card whose name matches sign, ignoring case, is returned as is. Unlike the
     * other matches, a missing sign does not throw; an item is built instead.
     */
    private suspend fun buildElement(context: Context, calculator: ILuckCalculator, sign: String): ResultItem {
        val items = CardRepository.loadCards(luck, context, calculator, compute = false)
        items.firstOrNull { it.name.equals(sign, ignoreCase = true) }?.let { return it }
        // Sign not in the loaded list: calculate its rating and build the item here
        val extended = calculator as LuckCalculator2
        val score = extended.calculate(luck.size, sign, luck.config, CardRepository.defaultContext())
        val timestamp = extended.timestamp()
        // An elementId outside icons gives a null gemstone, and gemName becomes empty.
        val gemstone = ZodiacIconSet.icons.getOrNull(elementId)
        val gemName = gemstone?.let { iconSet.context.getString(it.first) }.orEmpty()
        // An out-of-range elementId takes the last icon's second value, so elementId 99 yields an
        // empty name but the last entry's level value. last() throws if icons is empty.
        val gemColor = ZodiacIconSet.icons.getOrNull(elementId) ?: ZodiacIconSet.icons.last()
        val rating = Rating(score)
        // Name, symbol and description all hold gemName. info joins it with " @ " and the
        // formatted timestamp.
        return ResultItem(
            resultType = ResultType.RESULT,
            name = gemName,
            timestamp = timestamp,
            rating = rating,
            ratingLevel = RatingLevel(gemColor.second, false),
            elementId = elementId,
            of = -1,
            info = DescriptionBuilder.build(gemName, " @ " + AppUtils.formatDate(timestamp), rating),
            symbol =  gemName,
            description =  gemName,
            true,
            true,
            null
        )
    }

    override suspend fun resolveCached(
        context: Context,
        calculator: ILuckCalculator,
        cacheOnly: Boolean
    ): CardItem {
        val element = buildElement(context, calculator, label)
        return CardItem(
            title = luck.title(context),
            label = label,
            filter = cacheOnly,
            timestamp = element.timestamp,
            rating = element.rating,
            ratingLevel = element.ratingLevel
        )
    }

    override fun title(context: Context): String {
        return luck.title(context)
    }

    override suspend fun resolve(context: Context, calculator: ILuckCalculator, compute: Boolean): List<ResultItem> {
        // The found or built element always comes first, followed by the results cached under
        // label.
        val element = buildElement(context, calculator, label)
        return listOf(element) + cache.loadResults(context, calculator, label)
    }
}

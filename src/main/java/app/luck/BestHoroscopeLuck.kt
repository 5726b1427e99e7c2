package app.luck

import android.content.Context
import calculation.ILuckCalculator
import app.helper.AppUtils
import app.horoscope2.ZodiacSource
import app.lookup.CardItem
import app.lookup.SearchResults
import data.CardRepository
import com.alnevex.myluckyapp.MainActivity
import result.ResultItem

class BestHoroscopeLuck(
    private val cache: SearchResults,
    private val luck: ZodiacSource,
    private val label: String
) : Match {
    override fun isAvailable(): Boolean {
        return true
    }

    override fun label(
        context: Context, luckCalculator: ILuckCalculator
    ): String {
        return "best_horoscope"
    }

    override fun describe(
        activity: MainActivity
    ): String {
        return AppUtils.getDefaultTitle(activity)
    }

    /**
     * Cards are read with compute = false. The name match ignores case. first throws
     * NoSuchElementException when no card matches.
     */
    private suspend fun findElement(context: Context, calculator: ILuckCalculator, sign: String): ResultItem {
        val items = CardRepository.loadCards(luck, context, calculator, compute = false)
        return items.first { it.name.equals(sign, ignoreCase = true) }
    }

    override suspend fun resolveCached(
        context: Context,
        calculator: ILuckCalculator,
        cacheOnly: Boolean
    ): CardItem {
        // label serves both as the card label and as the name being looked up.
        val element = findElement(context, calculator, label)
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
        // The matched card always comes first, followed by the results cached under label.
        val element = findElement(context, calculator, label)
        return listOf(element) + cache.loadResults(context, calculator, label)
    }
}

/*
 * Wraps one zodiac sign, named by label, as a Match over a ZodiacSource. Both resolve paths look
 * the sign up among all cards from CardRepository.fetchAll. resolveCached turns the found card
 * into a CardItem with the source's title and label as text, and resolve returns the card followed
 * by the search results cached under the same label. The same label is both the sign name searched
 * for and the key into SearchResults.
 */
package app.luck

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.helper.AppUtils
import app.horoscope.ZodiacSource
import app.lookup.CardItem
import app.lookup.SearchResults
import app.repository.CardRepository
import com.alnevex.myluckyapp.MainActivity
import app.results.ResultItem

class BestHoroscopeLuck(
    private val cache: SearchResults,
    private val luck: ZodiacSource,
    private val label: String
) : Match {
    override fun showsSearchText(): Boolean {
        return true
    }

    override fun label(
        context: Context, luckCalculator: LuckCalculator
    ): String {
        // Returns a fixed key; neither the context nor the calculator affects it.
        return "best_horoscope"
    }

    override fun describe(
        activity: MainActivity
    ): String {
        return AppUtils.getDefaultTitle(activity)
    }

    /**
     * Cards are read with compute = false. The name match ignores case. Every value is fetched,
     * so a known name always matches.
     */
    private suspend fun findElement(context: Context, calculator: LuckCalculator, sign: String): ResultItem {
        val items = CardRepository.fetchAll(luck, context, calculator, false)
        return items.first { it.text.equals(sign, ignoreCase = true) }
    }

    override suspend fun resolveCached(
        context: Context,
        calculator: LuckCalculator,
        cacheOnly: Boolean
    ): CardItem {
        val element = findElement(context, calculator, label)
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
        val element = findElement(context, calculator, label)
        return listOf(element) + cache.loadResults(context, calculator, label)
    }
}

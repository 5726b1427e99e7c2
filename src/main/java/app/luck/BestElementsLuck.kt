/*
 * Wraps one element of a ResultCategory, picked by elementId, as a Match. Both resolve paths first
 * load the category's cards through CardRepository.fetch and pick the card whose index equals
 * elementId. resolveCached copies that card's timestamp, rating and level into a CardItem titled
 * by the category, while resolve puts the card ahead of the search results stored under label.
 */
package app.luck

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.helper.AppUtils
import app.horoscope.ResultCategory
import app.lookup.CardItem
import app.lookup.SearchResults
import app.repository.CardRepository
import com.alnevex.myluckyapp.MainActivity
import app.results.ResultItem

class BestElementsLuck(
    private val cache: SearchResults,
    private val luck: ResultCategory,
    private val elementId: Int,
    private val label: String
) : Match {
    override fun showsSearchText(): Boolean {
        return true
    }

    override fun label(
        context: Context, luckCalculator: LuckCalculator
    ): String {
        return "best_elements"
    }

    override fun describe(
        activity: MainActivity
    ): String {
        return AppUtils.getDefaultTitle(activity)
    }


    /**
     * Matches on index rather than text; first throws NoSuchElementException when no loaded card
     * has elementId, and that exception reaches both resolve methods.
     */
    private suspend fun findElement(context: Context, calculator: LuckCalculator): ResultItem {
        val items = CardRepository.fetch(luck, context, calculator, false)
        return items.first { it.index == elementId }
    }

    override suspend fun resolveCached(
        context: Context,
        calculator: LuckCalculator,
        cacheOnly: Boolean
    ): CardItem {
        val element = findElement(context, calculator)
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
        val element = findElement(context, calculator)
        // The matched card always leads the list, so callers see it before any cached results.
        return listOf(element) + cache.loadResults(context, calculator, label)
    }
}

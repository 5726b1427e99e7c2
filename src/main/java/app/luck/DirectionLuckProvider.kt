/*
 * Turns a direction key into results: findResult picks the matching entry from the list
 * CardRepository.fetch returns for StateSource.instance, resolve puts that entry ahead of the rows
 * source loads for the same key, and resolveCached copies its timestamp, rating and level into a
 * CardItem titled by StateSource.instance.
 */
package app.luck

import android.content.Context
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.results.ResultItem
import app.repository.CardRepository

class DirectionLuckProvider(private val source: SearchResults, private val key: String) : Match {
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): List<ResultItem> {
        val baseResult = findResult(context, calculator, key)
        return listOf(baseResult) + source.loadResults(context, calculator, key)
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String = "best_direction"

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): CardItem {
        val result = findResult(context, calculator, key)
        return CardItem(
            title = StateSource.instance.title(context),
            text = key,
            flag = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            level = result.level
        )
    }

    override fun title(context: Context): String = StateSource.instance.title(context)

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    /**
     * Matching ignores case, so "North" finds an entry whose text is "north"; when nothing
     * matches, first throws NoSuchElementException, which leaves resolve and resolveCached without
     * a result.
     */
    public suspend fun findResult(context: Context, calculator: LuckCalculator, key: String): ResultItem =
        CardRepository.fetch(StateSource.instance, context, calculator, false).first { it.text.equals(key, ignoreCase = true) }
}

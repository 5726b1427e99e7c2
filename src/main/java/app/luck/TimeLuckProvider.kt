/*
 * Produces a result for a time-of-day key written as hour and minute separated by a colon.
 * loadTimeResult first searches the list CardRepository.fetch returns for SettingsSource.instance,
 * and otherwise rates the key with the calculator using that source's seed and values and
 * CardRepository.defaultFirstSet() as spread. resolve puts this result ahead of the rows source
 * loads for the key, and resolveCached copies its timestamp, rating and level into a CardItem
 * titled by SettingsSource.instance.
 */
package app.luck

import android.content.Context
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.results.ResultItem
import app.results.ResultType
import app.repository.CardRepository
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.description.DescriptionBuilder

class TimeLuckProvider(private val source: SearchResults, private val key: String) : Match {
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): List<ResultItem> {
        val baseResult = loadTimeResult(context, calculator, key)
        return listOf(baseResult) + source.loadResults(context, calculator, key)
    }

    override fun label(context: Context, luckCalculator: LuckCalculator): String = "best_time"

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, forceRefresh: Boolean): CardItem {
        val result = loadTimeResult(context, calculator, key)
        return CardItem(
            title = SettingsSource.instance.title(context),
            text = key,
            flag = forceRefresh,
            timestamp = result.timestamp,
            rating = result.rating,
            level = result.level
        )
    }

    override fun title(context: Context): String = SettingsSource.instance.title(context)

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    public suspend fun loadTimeResult(context: Context, calculator: LuckCalculator, key: String): ResultItem {
        val cached = CardRepository.fetch(SettingsSource.instance, context, calculator, false)
        // The lookup compares the key exactly as passed, ignoring case; only when no entry matches
        // is a new result computed.
        return cached.firstOrNull { it.text.equals(key, ignoreCase = true) } ?: run {
            // Only the first two parts are used; a key without a colon or with non-numeric parts
            // throws, for example "9" fails at the second component and "9:xx" with
            // NumberFormatException.
            val (hour, minute) = key.split(":").map { it.toInt() }
            val rating = calculator.calculate(
                seed = SettingsSource.instance.seed,
                key = key,
                values = SettingsSource.instance.values,
                spread = CardRepository.defaultFirstSet()
            )
            // Pads both numbers to two digits, so the key "9:5" becomes "09:05" for the text,
            // title, subtitle and description.
            val time = String.format("%02d:%02d", hour, minute)
            val now = calculator.timestamp()
            val descWithDate = " @ ${AppUtils.formatDate(now)}"
            val ratingVal = Rating(rating)
            val ratingLevelVal = RatingLevel.DEFAULT
            ResultItem(
                type = ResultType.RESULT,
                text = time,
                timestamp = now,
                rating = ratingVal,
                level = ratingLevelVal,
                index = -1,
                extraId = -1,
                description = DescriptionBuilder.build(time, descWithDate, ratingVal),
                title = time,
                subtitle = time,
                hasDetails = true,
                hasAction = true
            )
        }
    }
}

/*
 * Base for the advanced-section cards that each give one rating of the day; each object passes its
 * kind, name, title string and seed. Loading goes through ResultFetcher and fetching goes through
 * CardRepository. rowMapper turns each CardResult into one ResultItem, whose title and description
 * come from the title string, the result's score and its timestamp.
 */
package insights

import android.content.Context
import app.bigsmall.ResultFetcher
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.result.ResultSource
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/** A card of the advanced section that gives one rating of the day (insight, forecast, fortune). */
open class RatingCardSource(
    override val key: LuckKind,
    override val name: String,
    private val titleRes: Int,
    override val seed: Int
) : LuckSection, ResultSource {
    override fun title(context: Context): String = context.getString(titleRes)
    /**
     * One row with a single value, so values is the range 0..0.
     */
    override val listSize = 1
    override val valueCount = 1
    override val values = 0 until valueCount
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()

    /**
     * The calculator and the continuation go unused, so the rows are built without suspending.
     */
    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        { context, _, results, _ ->
            results.map {
                val title = title(context)
                val rating = Rating(it.score)
                // The description is built from the title, the text " @ " followed by the result's
                // formatted timestamp, and the rating.
                val description = DescriptionBuilder.build(title, " @ " + AppUtils.formatDate(it.timestamp), rating)
                ResultItem(ResultType.RESULT, title, it.timestamp, rating, RatingLevel.B, -1, -1, description, title, title, true, true, key)
            }
        }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)

    override val section: LuckSection get() = this

    override suspend fun load(context: Context, luckCalculator: LuckCalculator, forceRefresh: Boolean): Any? =
        ResultFetcher(this, 3).load(context, luckCalculator, forceRefresh)
}

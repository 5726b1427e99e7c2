package app.bigsmall

import android.content.Context
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.horoscope.AppDispatchers
import app.horoscope.HoroscopeSection
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/** The direction section: the eight compass points. */
object NumberListGame : HoroscopeSection {
    @JvmField
    val directions = listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")

    override val key = AppDispatchers.DIRECTION
    override val name = "best_direction"
    override fun title(context: Context): String = context.getString(R.string.title_direction)
    override val seed = 8
    override val listSize = directions.size
    override val valueCount = directions.size
    override val values = directions.indices
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()

    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        { _, _, results, _ -> results.map { row(it) } }

    private fun row(result: CardResult): ResultItem {
        if (result == CardResult.EMPTY) return ResultItem.EMPTY
        val text = directions[result.value]
        val rating = Rating(result.score)
        return ResultItem(
            ResultType.RESULT, text, result.timestamp, rating, RatingLevel.DEFAULT, -1, -1,
            DescriptionBuilder.build(text, " @ " + AppUtils.formatDate(result.timestamp), rating), text, text, true, true, null
        )
    }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
        CardRepository.fetch(this, context, calculator, flag)

    override suspend fun fetchOne(context: Context, calculator: LuckCalculator) =
        CardRepository.fetchOne(this, context, calculator)
}

package bonus

import android.content.Context
import app.description.DescriptionBuilder
import app.drawable.NumberFormatUtils
import app.helper.AppUtils
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import app.rules.GameRules
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/**
 * Row mappers (suspend functions in compiled form; [arity] and [completion] are the compiled
 * lambda's). Variant 0: one ticket of a bonus lottery, its numbers in one row; variant 4 (the
 * overall rating): one row per value.
 */
class BonusOptions(
    private val arity: Int,
    private val completion: Continuation<*>?,
    private val variant: Int,
) : (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? {

    override fun invoke(context: Context, calc: LuckCalculator, items: List<CardResult>, cont: Continuation<List<ResultItem>>): Any? =
        when (variant) {
            0 -> listOf(GameRules.ticketRow(items, items.joinToString(" ") { NumberFormatUtils.format(it.value, 2) }))
            else -> items.map {
                if (it == CardResult.EMPTY) {
                    ResultItem.EMPTY
                } else {
                    val text = it.value.toString()
                    val rating = Rating(it.score)
                    ResultItem(
                        ResultType.RESULT, text, it.timestamp, rating, RatingLevel.B, -1, -1,
                        DescriptionBuilder.build(text, " @ " + AppUtils.formatDate(it.timestamp), rating), text, text, true, true, null
                    )
                }
            }
        }
}

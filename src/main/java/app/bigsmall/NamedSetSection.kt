/*
 * Maps each CardResult to a row whose text is the word at the result's value, so values must stay
 * within words.indices. Subclasses supply only the words, kind, name, seed and a title function.
 * Fetching and both ranges come from CardRepository.
 */
package app.bigsmall

import android.content.Context
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/** A section that rates each word of a fixed set, one row per word (big/small, the compass points). */
open class NamedSetSection(
    @JvmField val words: List<String>,
    override val key: LuckKind,
    override val name: String,
    override val seed: Int,
    private val titleOf: (Context) -> String
) : LuckSection {
    override fun title(context: Context): String = titleOf(context)
    override val listSize = words.size
    override val valueCount = words.size
    override val values = words.indices
    /**
     * These are getters, so each read asks CardRepository again rather than keeping a copy.
     */
    override val spread get() = CardRepository.defaultFirstSet()
    override val range2 get() = CardRepository.defaultSecondSet()

    override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
        { _, _, results, _ -> results.map { row(it) } }

    private fun row(result: CardResult): ResultItem {
        // An empty result becomes the empty row before its value is used as an index into words.
        if (result == CardResult.EMPTY) return ResultItem.EMPTY
        // A value outside words.indices throws IndexOutOfBoundsException here.
        val text = words[result.value]
        val rating = Rating(result.score)
        // Example: value 1 of the big/small set gives the text SMALL and a description of the form
        // "[grade] SMALL @ date", with the date formatted from the result's timestamp.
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

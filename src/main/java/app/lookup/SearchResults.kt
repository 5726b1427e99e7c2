/*
 * Turns a search phrase into rating result items. lookupResult derives a main rating from the hash
 * of the trimmed, normalized, upper-cased phrase. buildRanges draws seven numbers, one for each
 * digit width from one to seven, each seeded from that same hash. loadResults formats the seven
 * range items, while describeBrief formats the main result followed by the two-digit range. The
 * class has no fields, so the LuckCalculator passed in is the only shared input.
 */
package app.lookup

import android.content.Context
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.drawable.SectionRanges
import app.drawable.NumberFormatUtils
import app.output.ResultFormatter
import app.results.ResultItem
import app.results.ResultType
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.description.DescriptionBuilder
import app.helper.AppUtils
import java.io.Serializable
import java.util.Locale

class SearchResults {

    /**
     * The title puts Rating.label(level) in brackets before the query and drawn text; for example,
     * query "ABC" with text "07" gives "[<label>] ABC - 07".
     */
    fun makeResult(query: String, date: Long, level: Int, text: String, range: String): ResultItem {
        val rating = Rating(-1, range)
        val title = "[${Rating.label(level)}] $query - $text"
        return ResultItem(
            ResultType.RESULT, text, date, rating, RatingLevel.B, -1, -1, title, text, text, true, false, null
        )
    }

    suspend fun lookupResult(text: String, calculator: LuckCalculator): ResultItem {
        // Upper-casing with Locale.ROOT keeps the hash, and so the rating, the same whatever the
        // device locale.
        val purePhrase = NumberFormatUtils.normalize(text.trim(), " ")
        val phrase = purePhrase.uppercase(Locale.ROOT)
        // Integer division truncates toward zero, so a hash of 7 becomes 1 and a hash of -7
        // becomes -1.
        val item = Rating(calculator.calculate(phrase.hashCode() / 4, "", LuckCalculator.FULL_RANGE, LuckCalculator.FULL_RANGE))
        val date = calculator.timestamp()
        // The item stores the raw text, not the normalized phrase, and its description appends the
        // formatted timestamp.
        return ResultItem(
            ResultType.RESULT, text, date, item, RatingLevel.B, -1, -1,
            DescriptionBuilder.build(text, " @ " + AppUtils.formatDate(date), item), text, text, true, true, null
        )
    }

    suspend fun loadResults(context: Context, calculator: LuckCalculator, text: String): List<ResultItem> {
        val result = lookupResult(text, calculator)
        // The main rating value becomes the level for every range title, but the main item itself
        // is left out of the returned list.
        val items = buildRanges(text, calculator.timestamp(), calculator, result.rating.value)
        return ResultFormatter.format(items, context, true)
    }

    suspend fun buildRanges(query: String, date: Long, calculator: LuckCalculator, calculated: Int): List<ResultItem> {
        // every range draws with the hash of the phrase normalized as in lookupResult, mixed with
        // its own index
        val baseHash = NumberFormatUtils.normalize(query.trim(), " ").uppercase(Locale.ROOT).hashCode()

        // XOR with 1 to 7 gives seven distinct seeds for one phrase; a base hash of 8 gives seeds
        // 9 through 15.
        val ur = calculator.draw(baseHash xor 1, SectionRanges.oneDigits, SectionRanges.BOUNDS)
        val dr = calculator.draw(baseHash xor 2, SectionRanges.twoDigits, SectionRanges.BOUNDS)
        val mr = calculator.draw(baseHash xor 3, SectionRanges.threeDigits, SectionRanges.BOUNDS)
        val yr = calculator.draw(baseHash xor 4, SectionRanges.fourDigits, SectionRanges.BOUNDS)
        val cr = calculator.draw(baseHash xor 5, SectionRanges.fiveDigits, SectionRanges.BOUNDS)
        val mr2 = calculator.draw(baseHash xor 6, SectionRanges.sixDigits, SectionRanges.BOUNDS)
        val ms  = calculator.draw(baseHash xor 7, SectionRanges.sevenDigits, SectionRanges.BOUNDS)

        // Each value after the first is formatted with its digit count, and the range string
        // matches that width.
        return listOf(
            makeResult(query, date, calculated, ur.value.toString(), "0~9"),
            makeResult(query, date, calculated, NumberFormatUtils.format(dr.value, 2), "0~99"),
            makeResult(query, date, calculated, NumberFormatUtils.format(mr.value, 3), "0~999"),
            makeResult(query, date, calculated, NumberFormatUtils.format(yr.value, 4), "0~9999"),
            makeResult(query, date, calculated, NumberFormatUtils.format(cr.value, 5), "0~99999"),
            makeResult(query, date, calculated, NumberFormatUtils.format(mr2.value, 6), "0~999999"),
            makeResult(query, date, calculated, NumberFormatUtils.format(ms.value, 7), "0~9999999")
        )
    }

    suspend fun describeBrief(context: Context, calculator: LuckCalculator, text: String): List<ResultItem> {
        // lookupResult reads timestamp again, so the main item and the range can carry timestamps
        // from two separate calls.
        val date = calculator.timestamp()
        val result = lookupResult(text, calculator)
        // the main result followed by the two-digit range
        val second = buildRanges(text, date, calculator, result.rating.value)[1]
        // Adding the single range item gives a two-item list, formatted with false, unlike
        // loadResults.
        return ResultFormatter.format(listOf(result) + second, context, false)
    }

}

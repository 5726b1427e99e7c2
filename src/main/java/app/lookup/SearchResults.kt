package app.lookup

import android.content.Context
import app.calculator.LuckCalculator
import app.format.LevelFormat
import app.drawable.GameStrings
import app.drawable.NumberFormatUtils
import app.output.ResultFormatter
import app.result.ResultItem
import app.result.ResultType
import app.score.Rating
import app.score.RatingGrade
import app.text.DescriptionBuilder
import app.helper.AppUtils
import java.io.Serializable
import java.util.Locale

class SearchResults {

    /**
     * Every range entry has no rating value (-1) and keeps the range text, e.g. "0~99". The title
     * reads "[<label>] <query> - <text>", where the label comes from level.
     */
    fun makeResult(query: String, date: Long, level: Int, text: String, range: String): ResultItem {
        val rating = Rating(-1, range)
        val title = "[${LevelFormat.label(level)}] $query - $text"
        return ResultItem(
            ResultType.RESULT, text, date, rating, RatingGrade.B, -1, -1, title, text, text, true, false, null
        )
    }

    suspend fun lookupResult(text: String, calculator: LuckCalculator): ResultItem {
        // The text is trimmed, normalized and upper-cased with Locale.ROOT, so case and outer
        // spaces never change the seed. Device-locale casing rules also cannot change it.
        val purePhrase = NumberFormatUtils.normalize(text.trim(), " ")
        val phrase = purePhrase.uppercase(Locale.ROOT)
        val item = Rating(calculator.nextInt(phrase.hashCode() / 4, LuckCalculator.FULL_RANGE, LuckCalculator.FULL_RANGE))
        val date = calculator.currentTime()
        return ResultItem(
            ResultType.RESULT, text, date, item, RatingGrade.B, -1, -1,
            DescriptionBuilder.describe(text, " @ " + AppUtils.formatDate(date), item), text, text, true, true, null
        )
    }

    /**
     * The main result is only used for its rating value, which becomes each range's level. It is
     * not part of the formatted list.
     */
    suspend fun describeAll(context: Context, calculator: LuckCalculator, text: String): Serializable {
        val result = lookupResult(text, calculator)
        val items = buildRanges(text, calculator.currentTime(), calculator, result.rating.value)
        return ResultFormatter.format(items, context, true)
    }

    suspend fun buildRanges(query: String, date: Long, calculator: LuckCalculator, calculated: Int): List<ResultItem> {
        // every range draws with the query hash mixed with its own index
        val baseHash = query.hashCode()

        val ur = calculator.draw(baseHash xor 1, GameStrings.DIGITS_1, GameStrings.BOUNDS)
        val dr = calculator.draw(baseHash xor 2, GameStrings.DIGITS_2, GameStrings.BOUNDS)
        val mr = calculator.draw(baseHash xor 3, GameStrings.DIGITS_3, GameStrings.BOUNDS)
        val yr = calculator.draw(baseHash xor 4, GameStrings.DIGITS_4, GameStrings.BOUNDS)
        val cr = calculator.draw(baseHash xor 5, GameStrings.DIGITS_5, GameStrings.BOUNDS)
        val mr2 = calculator.draw(baseHash xor 6, GameStrings.DIGITS_6, GameStrings.BOUNDS)
        val ms  = calculator.draw(baseHash xor 7, GameStrings.DIGITS_7, GameStrings.BOUNDS)

        // Entry i holds an (i+1)-digit value padded to that width. describeBrief depends on index
        // 1 being the two-digit range.
        return listOf(
            makeResult(query, date, calculated, ur.value.toString(), "0~9"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(dr.value, 2), "0~99"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(mr.value, 3), "0~999"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(yr.value, 4), "0~9999"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(cr.value, 5), "0~99999"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(mr2.value, 6), "0~999999"),
            makeResult(query, date, calculated, NumberFormatUtils.padded(ms.value, 7), "0~9999999")
        )
    }

    suspend fun describeBrief(context: Context, calculator: LuckCalculator, text: String): Serializable {
        val date = calculator.currentTime()
        val result = lookupResult(text, calculator)
        // the main result followed by the two-digit range
        val second = buildRanges(text, date, calculator, result.rating.value)[1]
        return ResultFormatter.format(listOf(result) + second, context, false)
    }

}

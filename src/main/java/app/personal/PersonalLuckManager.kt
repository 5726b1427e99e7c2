package app.personal

import android.content.Context
import app.bigsmall.ResultFetcher
import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import app.keys.LuckEntry
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.repository.CardRepository
import app.result.CardResult
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import kotlin.coroutines.Continuation

/**
 * The user's personal lucks (love, money ...): each rates the user's horoscope sign and zodiac
 * animal for the day. Their average is the overall rating; they end the main list.
 */
class PersonalLuckManager(
    private val horoscope: HoroscopeResources,
    private val zodiac: ZodiacResources,
    @JvmField val pastResultCount: Long,
) {

    /** Personal luck [index] (0-8, keys PERSONAL_1 to PERSONAL_9). */
    inner class PersonalLuck(private val index: Int) : LuckSection {
        override val key = LuckKind.valueOf("PERSONAL_${index + 1}")
        override val name = "personal_${index + 1}"

        override fun title(context: Context): String =
            context.resources.getStringArray(R.array.personal_luck_names)[index]

        fun getLabel(context: Context): String = title(context)

        /** The user's sign and animal the rating is for, e.g. "Aries / Rat". */
        fun description(context: Context): String =
            horoscope.getSignName(horoscope.userSign()) + " / " + (zodiac.names.getOrNull(zodiac.userAnimal()) ?: "")

        override val seed = 50 + index
        override val listSize = 1
        override val valueCount = horoscope.count * zodiac.names.size
        override val values = 0 until valueCount
        override val spread get() = CardRepository.defaultFirstSet()
        override val range2 get() = CardRepository.defaultSecondSet()

        override val rowMapper: (Context, LuckCalculator, List<CardResult>, Continuation<List<ResultItem>>) -> Any? =
            { context, _, results, _ -> results.map { row(context, it) } }

        private fun row(context: Context, result: CardResult): ResultItem {
            val title = title(context)
            val rating = Rating(result.score)
            val description = DescriptionBuilder.build(title, " @ " + AppUtils.formatDate(result.timestamp), rating)
            return ResultItem(
                ResultType.RESULT, title, result.timestamp, rating, RatingLevel.B, -1, result.value / zodiac.names.size,
                description, title, title, true, true, key
            )
        }

        override suspend fun fetch(context: Context, calculator: LuckCalculator, flag: Boolean) =
            listOf(fetchOne(context, calculator))

        /** The rating of the user's own sign and animal. */
        override suspend fun fetchOne(context: Context, calculator: LuckCalculator): ResultItem {
            val sign = horoscope.userSign()
            val animal = zodiac.userAnimal()
            if (sign < 0 || animal < 0) return ResultItem.EMPTY
            val value = sign * zodiac.names.size + animal
            val score = calculator.calculate(seed, value.toString(), values, spread)
            return row(context, CardResult(value, score, calculator.timestamp()))
        }
    }

    @JvmField
    val sections: List<PersonalLuck> = (0 until 9).map { PersonalLuck(it) }

    @JvmField
    val entries: Array<LuckEntry> = sections.map { LuckEntry(it) }.toTypedArray()

    /** The cards of the personal lucks on the main list (kind 10, the rating cards). */
    @JvmField
    val extraSources: Array<ResultFetcher> = sections.map { ResultFetcher(it) }.toTypedArray()
}

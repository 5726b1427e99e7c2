/*
 * Combines every section held by the manager into one overall rating: it fetches each section's
 * result, sums their rating values and takes the integer average. Both fetch paths cast the
 * calculator to DailyLuckCalculator and return the empty item when it is invalid. They then build
 * one detail item per section, in section order. fetchOne returns only the summary item, while
 * fetch puts the summary first and the per-section details after it.
 */
package app.rating

import android.content.Context
import app.helper.AppUtils
import app.repository.CardRepository
import bonus.BonusOptions
import app.horoscope.LuckKind
import app.horoscope.LuckSection
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import com.alnevex.myluckyapp.R
import app.personal.PersonalLuckManager
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.drawable.SectionRanges
import app.results.ResultItem
import app.results.ResultType

class OverallRatingSource(val manager: PersonalLuckManager) : LuckSection {

    override val key = LuckKind.OVERALL
    override val spread get() = CardRepository.defaultFirstSet()

    override val name = "overall"

    override fun title(context: Context) = context.getString(R.string.fm_rating_overall_title)

    override val values = SectionRanges.overallValues
    override val range2 get() = CardRepository.defaultSecondSet()

    /**
     * Evaluated once at construction, so later changes to sections do not update valueCount or listSize.
     */
    override val valueCount = manager.sections.size
    override val seed = 0
    override val listSize = manager.sections.size

    override val rowMapper = BonusOptions(4, null, 4)

    override suspend fun fetchOne(
        context: Context,
        calculator: LuckCalculator
    ): ResultItem {
        // Any calculator that is not a DailyLuckCalculator makes this cast throw
        // ClassCastException.
        val calc = calculator as DailyLuckCalculator
        if (!calc.isValid()) {
            return ResultItem.EMPTY
        }

        val gameDescription = title(context)
        val resultDate = calc.timestamp()
        val resultDateDescription = AppUtils.formatDate(resultDate)

        // Summed inside the map lambda, which runs each section's fetchOne one after another, so
        // total is complete before the average is taken.
        var total = 0

        return manager.sections.map { luck ->
            val result = luck.fetchOne(context, calc)
            // Shadows the overall title, so each detail item carries its own section's title
            // instead.
            val gameDescription = luck.title(context)

            val cardItemDescription = "[${result.rating.label}] $gameDescription @ $resultDateDescription"
            total += result.rating.value

            // Details keep each section's own date; the overall item uses calc.timestamp().
            ResultItem(
                ResultType.RESULT, gameDescription, result.timestamp, result.rating, RatingLevel.B, -1, -1,
                cardItemDescription, gameDescription, cardItemDescription, true, true, null
            )
        }.let {
            // integer average of the section ratings, never below zero
            val average = maxOf(total / it.size, 0)

            // For example, section values 7, 4 and 5 give 16 / 3 = 5, and values -7 and 0 give -7
            // / 2 = -3, which maxOf raises to 0. Sections must be non-empty, because dividing by a
            // size of zero throws ArithmeticException.
            val ratingItemDescription = "[${Rating.label(average)}] ${gameDescription} @ $resultDateDescription"

            val r = Rating(average)

            ResultItem(
                ResultType.RESULT, gameDescription, resultDate, r, RatingLevel.B, -1, -1,
                ratingItemDescription, gameDescription, ratingItemDescription, true, true, null
            )
        }
    }

    /**
     * Runs the same section pass and averaging as fetchOne but keeps the details; isWeek is not
     * read here.
     */
    override suspend fun fetch(context: Context, calculator: LuckCalculator, isWeek: Boolean): List<ResultItem> {
        val calc = calculator as DailyLuckCalculator
        if (!calc.isValid()) {
            return listOf(ResultItem.EMPTY)
        }

        val gameDescription = title(context)
        val resultDate = calc.timestamp()
        val resultDateDescription = AppUtils.formatDate(resultDate)

        var total = 0

        val details = manager.sections.map { luck ->
            val result = luck.fetchOne(context, calc)
            val gameDescription = luck.title(context)

            val cardItemDescription = "[${result.rating.label}] $gameDescription @ $resultDateDescription"
            total += result.rating.value

            ResultItem(
                ResultType.RESULT, gameDescription, result.timestamp, result.rating, RatingLevel.B, -1, -1,
                cardItemDescription, gameDescription, cardItemDescription, true, true, null
            )
        }

        // integer average of the section ratings, never below zero
        val average = maxOf(total / details.size, 0)

        val ratingItemDescription = "[${Rating.label(average)}] ${gameDescription} @ $resultDateDescription"

        val r = Rating(average)

        // Unlike the summary in fetchOne, this item passes an empty string in the second position,
        // while gameDescription still fills the description fields.
        val ratingItem = ResultItem(
            ResultType.RESULT, "", resultDate, r, RatingLevel.B, -1, -1,
            ratingItemDescription, gameDescription, ratingItemDescription, true, true, null
        )

        // The summary comes first, so index 0 is the overall rating and the section details follow
        // in section order.
        return listOf(ratingItem) + details
    }
}

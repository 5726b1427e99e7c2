package app.rating2

import android.content.Context
import app.helper.AppUtils
import repository.CardRepository
import bonus.BonusOptions
import section.AppDispatchers
import section.HoroscopeSection
import calculator.LuckCalculator
import calculator.LuckCalculator2
import analytics.Analytics
import luck.LuckReportViewModel
import luck.PersonalLuckManager
import rating.Rating
import rating.RatingLevel
import app.drawable.GameStrings
import result.ResultItem
import result.ResultType

class OverallRatingSource(val manager: PersonalLuckManager) : HoroscopeSection {

    override val key = AppDispatchers.OVERALL
    override val dispatcher get() = CardRepository.dispatcher()

    override val id = "overall"

    override fun describe(context: Context) = context.getString(R.string.fm_rating_overall_title)

    override val loadContext = GameStrings.loadContext
    override val cacheContext get() = CardRepository.cacheContext()

    /**
     * Evaluated once at construction, so later changes to sections do not update count or limit.
     */
    override val count = (manager as LuckReportViewModel).sections.size
    override val offset = 0
    override val limit = (manager as LuckReportViewModel).sections.size

    override val cache = BonusOptions(4, null, 4)

    override suspend fun fetchOne(
        context: Context,
        calculator: LuckCalculator
    ): ResultItem {
        // Throws ClassCastException for any other LuckCalculator type.
        val calc = calculator as LuckCalculator2
        // An invalid calculator returns before any section is queried.
        if (!calc.isValid()) {
            return ResultItem.EMPTY
        }

        val gameDescription = describe(context)
        val resultDate = calc.time()
        val resultDateDescription = AppUtils.formatDate(resultDate)

        // Example: section ratings 3, 4 and 6 sum to 13, and 13 / 3 averages to 4; a total of -5
        // over two sections gives -2, raised to 0.
        var total = 0

        // Sections are queried in list order and total is summed inside map, so it is complete
        // before the average is taken; with no sections that division throws ArithmeticException.
        return (manager as LuckReportViewModel).sections.map { luck ->
            val result = luck.fetchOne(context, calc)
            // Shadows the outer title: each detail carries its section's title, the overall item
            // this source's.
            val gameDescription = luck.describe(context)

            val cardItemDescription = "[${result.rating.label}] $gameDescription @ $resultDateDescription"
            total += result.rating.value

            // Details keep each section's own date; the overall item uses calc.time().
            ResultItem(
                ResultType.RESULT, gameDescription, result.date, result.rating, RatingLevel.B, -1, -1,
                cardItemDescription, gameDescription, cardItemDescription, true, true, null
            )
        }.let {
            // integer average of the section ratings, never below zero
            val average = maxOf(total / it.size, 0)

            val ratingItemDescription = "[${Analytics.ratingLabel(average)}] ${gameDescription} @ $resultDateDescription"

            val r = Rating(average)

            ResultItem(
                ResultType.RESULT, gameDescription, resultDate, r, RatingLevel.B, -1, -1,
                ratingItemDescription, gameDescription, ratingItemDescription, true, true, null
            )
        }
    }

    override suspend fun fetch(context: Context, calculator: LuckCalculator, isWeek: Boolean): List<ResultItem> {
        val calc = calculator as LuckCalculator2
        if (!calc.isValid()) {
            return listOf(ResultItem.EMPTY)
        }

        val gameDescription = describe(context)
        val resultDate = calc.time()
        val resultDateDescription = AppUtils.formatDate(resultDate)

        var total = 0

        val details = (manager as LuckReportViewModel).sections.map { luck ->
            val result = luck.fetchOne(context, calc)
            val gameDescription = luck.describe(context)

            val cardItemDescription = "[${result.rating.label}] $gameDescription @ $resultDateDescription"
            total += result.rating.value

            ResultItem(
                ResultType.RESULT, gameDescription, result.date, result.rating, RatingLevel.B, -1, -1,
                cardItemDescription, gameDescription, cardItemDescription, true, true, null
            )
        }

        // integer average of the section ratings, never below zero
        val average = maxOf(total / details.size, 0)

        val ratingItemDescription = "[${Analytics.ratingLabel(average)}] ${gameDescription} @ $resultDateDescription"

        val r = Rating(average)

        // Unlike fetchOne, the overall item here has an empty second field.
        val ratingItem = ResultItem(
            ResultType.RESULT, "", resultDate, r, RatingLevel.B, -1, -1,
            ratingItemDescription, gameDescription, ratingItemDescription, true, true, null
        )

        // Overall item first, then details in section order.
        return listOf(ratingItem) + details
    }
}

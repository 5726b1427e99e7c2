/*
 * Builds a display card for one luck section, choosing among three card types by an integer kind
 * fixed at construction. Every public constructor goes through the private one, which stores the
 * section and kind and creates one WheelActionLambda from a case id and this fetcher. load
 * dispatches on kind to fetch one result and wrap it in a LuckCard, a RatingCard or an
 * OverallRatingCard, passing that same loader into every card. section returns the stored source,
 * cast to match the kind.
 */
package app.bigsmall

import android.content.Context
import app.cards.LuckCard
import app.cards.RatingCard
import app.cards.OverallRatingCard
import com.alnevex.myluckyapp.R
import kotlin.Function2
import app.helper.AppUtils
import app.horoscope.LuckSection
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator
import app.personal.PersonalLuckManager.PersonalLuck
import app.rating.OverallRatingSource
import app.result.ResultSource
import com.google.android.material.color.MaterialColors
import app.wheel.spin.WheelActionLambda

/**
 * kind selects the branch: 0–9 use a plain section, 10 a PersonalLuck, and any other
 * value an OverallRatingSource.
 */
class ResultFetcher : ResultSource {
    /**
     * Assigned only in the private constructor, so the casts to WheelActionLambda in load hold for
     * every instance.
     */
    val loader: Function2<*, *, *>

    @JvmField val source: LuckSection

    val kind: Int

    private constructor(source: LuckSection, kind: Int, caseId: Int) {
        this.source = source
        this.kind = kind
        this.loader = WheelActionLambda(caseId, this)
    }

    /**
     * Any kind outside 0 to 9 still gets case id 7 from caseIdFor.
     */
    constructor(luck: LuckSection, kind: Int) : this(luck, kind, caseIdFor(kind))

    /**
     * Fixes kind 10 and case id 24, so a PersonalLuck always takes the rating branch in load.
     */
    constructor(source: PersonalLuck) : this(source, 10, 24)

    /**
     * Kind 11 falls through to the else branches of section and load, which cast the source to
     * OverallRatingSource.
     */
    constructor(luck: OverallRatingSource) : this(luck, 11, 25)

    override val section: LuckSection
        get() {
        return when (this.kind) {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> this.source
                // Kind 10 requires source to be a PersonalLuck, otherwise this cast
                // throws ClassCastException.
                10 -> this.source as PersonalLuck
                else -> this.source as OverallRatingSource
            }
        }

    /**
     * forceRefresh reaches only the LuckCard; the rating and overall branches ignore it.
     */
    override suspend fun load(context: Context, luckCalculator: LuckCalculator, forceRefresh: Boolean): Any? {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                // The plain branch uses the calculator as given, with no cast, unlike the else
                // branch.
                val result = source.fetchOne(context, luckCalculator)
                LuckCard(
                    source.name,
                    source.title(context),
                    result.text,
                    result.timestamp,
                    result.rating.value,
                    result.level.toDrawable(context),
                    forceRefresh,
                    loader as WheelActionLambda
                )
            }
            10 -> {
                val profileSource = source as PersonalLuck
                val result = profileSource.fetchOne(context, luckCalculator)
                RatingCard(
                    profileSource.title(context),
                    result.timestamp,
                    profileSource.description(context),
                    AppUtils.formatDate(result.timestamp),
                    result.level.value,
                    result.rating.value,
                    // theme attribute resource id
                    MaterialColors.getColor(context, R.attr.colorPrimary, 0),
                    result.extraId,
                    loader as WheelActionLambda
                )
            }
            else -> {
                // The rating branch requires a DailyLuckCalculator here.
                val calculator = luckCalculator as DailyLuckCalculator
                val ratingSource = source as OverallRatingSource
                // When not ready, fetch is skipped. The title and the day's time fill the value, and
                // -1 stands in for the count.
                if (!calculator.isValid()) {
                    OverallRatingCard(ratingSource.title(context), calculator.timestamp(), -1, loader as WheelActionLambda)
                } else {
                    // The timestamp comes from the fetched result here, but from the calculator in
                    // the not-ready branch above.
                    val result = ratingSource.fetchOne(context, calculator)
                    OverallRatingCard(result.text, result.timestamp, result.rating.value, loader as WheelActionLambda)
                }
            }
        }
    }

    companion object {
        /**
         * Maps each plain kind to its own case id, for example kind 4 gives 15; any other value
         * gives 7, the same id as kind 0.
         */
        private fun caseIdFor(kind: Int): Int {
            return when (kind) {
                0 -> 7
                1 -> 8
                2 -> 13
                3 -> 14
                4 -> 15
                5 -> 16
                6 -> 19
                7 -> 20
                8 -> 22
                9 -> 23
                else -> 7
            }
        }
    }
}

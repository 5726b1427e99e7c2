package app.result

import android.content.Context
import app.horoscope.LuckSection
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** Turns a luck section into one card of the main list. */
interface ResultSource {
    val section: LuckSection

    /** The card for the day (a LuckCard, RatingCard or OverallRatingCard). */
    suspend fun load(context: Context, luckCalculator: LuckCalculator, forceRefresh: Boolean): Any?
}

package com.alnevex.myluckyapp.astrology.zodiac

import android.content.Context
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import com.alnevex.myluckyapp.info.InfoActivity
import model.InfoItem

/**
 * The zodiac card's detail screen (WheelActionLambda case 21), like AppUtils.showHoroscopeInfo for
 * the horoscope card.
 */
object ZodiacInfo {
    @JvmStatic
    fun show(
        context: Context,
        resources: ZodiacResources,
        notificationId: Int,
        analyticsName: String,
        iconRes: Int,
        subTitle: String,
        date: Long
    ) {
        // An out-of-range notificationId gives an empty animal name.
        val animal = resources.names.getOrNull(notificationId) ?: ""
        val item = InfoItem(
            "${analyticsName}_$notificationId",
            date,
            animal,
            animal,
            subTitle,
            animal,
            Rating(iconRes),
            animal,
            RatingLevel(0, false),
            ""
        )
        context.startActivity(InfoActivity.createIntent(context, item))
    }
}

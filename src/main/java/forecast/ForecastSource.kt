package forecast

import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R
import insights.RatingCardSource

/** The "forecast" card of the advanced section: one rating of the day. */
object ForecastSource : RatingCardSource(LuckKind.FORECAST, "forecast", R.string.forecast_title, 61)

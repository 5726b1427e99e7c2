package fortune

import app.horoscope.AppDispatchers
import com.alnevex.myluckyapp.R
import insights.RatingCardSource

/** The "fortune" card of the advanced section: one rating of the day. */
object FortuneSource : RatingCardSource(AppDispatchers.FORTUNE, "fortune", R.string.fortune_title, 62)

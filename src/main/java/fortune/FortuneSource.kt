package fortune

import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R
import insights.RatingCardSource

/** The "fortune" card of the advanced section: one rating of the day. */
object FortuneSource : RatingCardSource(LuckKind.FORTUNE, "fortune", R.string.fortune_title, 62)

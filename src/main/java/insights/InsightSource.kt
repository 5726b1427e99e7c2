package insights

import app.horoscope.LuckKind
import com.alnevex.myluckyapp.R

/** The "insight" card of the advanced section: one rating of the day. */
object InsightSource : RatingCardSource(LuckKind.INSIGHT, "insight", R.string.insight_title, 60)

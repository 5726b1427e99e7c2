package app.keys

import android.content.Context
import app.horoscope.LuckKind
import app.lookup.rating.RatingLevel
import app.personal.PersonalLuckManager
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** One personal luck as the dictionary search sees it. */
class LuckEntry(val holder: PersonalLuckManager.PersonalLuck) {

    /** The day's rating of a personal luck. */
    class Luck(val rating: Int, val level: RatingLevel, val timestamp: Long)

    fun current(): LuckKind = holder.key

    suspend fun load(context: Context, calculator: LuckCalculator, allowCache: Boolean): Luck {
        val item = holder.fetchOne(context, calculator)
        return Luck(item.rating.value, item.level, item.timestamp)
    }
}

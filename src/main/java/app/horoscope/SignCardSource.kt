package app.horoscope

import android.content.Context
import app.cards.RatingCard
import app.helper.AppUtils
import app.lookup.LookupContext
import app.repository.CardRepository
import app.result.ResultSource
import app.results.ResultItem
import app.wheel.spin.WheelActionLambda
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/**
 * The horoscope or zodiac card of the home list: the day's row of the user's own sign or animal
 * in [section]; a tap opens its Info screen (WheelActionLambda case 17 or 21).
 */
class SignCardSource(override val section: ZodiacSource) : ResultSource {
    private val onClick = WheelActionLambda(
        if (section.source is HoroscopeResources) 17 else 21,
        LookupContext(section.source, HoroscopeSettings(section.name)),
    )

    override suspend fun load(context: Context, luckCalculator: LuckCalculator, forceRefresh: Boolean): Any? {
        val source = section.source
        val index = if (source is HoroscopeResources) source.userSign() else (source as ZodiacResources).userAnimal()
        val row = CardRepository.fetchAll(section, context, luckCalculator, forceRefresh).firstOrNull { it.index == index } ?: ResultItem.EMPTY
        return RatingCard(
            section.title(context), row.timestamp, row.description, AppUtils.formatDate(row.timestamp),
            row.level.value, row.rating.value, 0, index, onClick,
        )
    }
}

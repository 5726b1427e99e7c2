package clicks

import android.content.Context
import android.graphics.drawable.Drawable
import app.icons.IconResources
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import items.ResultRow

/**
 * What a tap on a result row of one type does in the info list: the tarot, colour, horoscope,
 * zodiac and rune rows open a dialog with the details of their card, sign or rune.
 */
interface ClickEvents {
    fun isClickable(): Boolean = true

    fun onItemClick(context: Context, row: ResultRow)
}

/** Rows without a detail dialog. */
object NoClickEvents : ClickEvents {
    override fun isClickable(): Boolean = false

    override fun onItemClick(context: Context, row: ResultRow) = Unit
}

/** The detail dialog of [row]: [title] (the row's title when blank), [details], the description. */
private fun showDetails(context: Context, row: ResultRow, title: String?, details: String?, icon: Drawable?) {
    Analytics.logEvent("detail_${row.analyticsName}")
    val message = listOfNotNull(details?.takeIf { it.isNotBlank() }, row.result.description).joinToString("\n\n")
    MaterialAlertDialogBuilder(context)
        .setTitle(title?.takeIf { it.isNotBlank() } ?: row.result.title)
        .setIcon(icon)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** A tarot card: its name, its meaning and its picture. */
class TarotClickEvents(private val cards: IconResources) : ClickEvents {
    override fun onItemClick(context: Context, row: ResultRow) {
        val index = row.result.index
        showDetails(
            context, row, cards.titles.getOrNull(index), cards.subtitles.getOrNull(index),
            row.result.level.toDrawable(context)
        )
    }
}

/** A colour: its name, its line and a swatch. */
class ColorClickEvents(
    private val colors: ColorResources,
    private val quotes: ColorQuotesProvider,
) : ClickEvents {
    override fun onItemClick(context: Context, row: ResultRow) {
        showDetails(
            context, row, colors.names.getOrNull(row.result.index), row.result.subtitle,
            row.result.level.toDrawable(context)
        )
    }
}

/** A western sign: its name and its dates. */
class HoroscopeClickEvents(private val signs: HoroscopeResources) : ClickEvents {
    override fun onItemClick(context: Context, row: ResultRow) {
        val sign = HoroscopeResources.signs.getOrNull(row.result.index)
        val dates = sign?.let {
            HoroscopeResources.formatRange(it.startDate.first, it.startDate.second) + " - " +
                HoroscopeResources.formatRange(it.endDate.first, it.endDate.second)
        }
        showDetails(context, row, signs.getSignName(row.result.index), dates, row.result.level.toDrawable(context))
    }
}

/** A Chinese zodiac animal. */
class ZodiacClickEvents(private val animals: ZodiacResources) : ClickEvents {
    override fun onItemClick(context: Context, row: ResultRow) {
        showDetails(context, row, animals.names.getOrNull(row.result.index), null, row.result.level.toDrawable(context))
    }
}

/** A rune. */
class RuneClickEvents(private val runes: RuneResources) : ClickEvents {
    override fun onItemClick(context: Context, row: ResultRow) {
        val index = runes.indexOf(row.result.text).takeIf { it >= 0 } ?: row.result.index
        showDetails(context, row, runes.runeNames.getOrNull(index), null, row.result.level.toDrawable(context))
    }
}

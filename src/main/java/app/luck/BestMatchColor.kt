/*
 * Builds a color result for a Match. resolve puts that item ahead of the items the SearchResults
 * resolver loads, and resolveCached packs the same item's timestamp, rating and level into a
 * CardItem. buildColorResult first looks for a card from CardRepository whose index equals the
 * palette index of the normalized color, and if it finds one it renames that card. Otherwise it
 * gets a quote id from a DailyLuckCalculator and assembles a new item with ItemBuilder. Both
 * resolve paths pass the constructor label in as the source color.
 */
package app.luck

import android.content.Context
import app.quotes.LuckConfig
import android.graphics.Color
import app.repository.CardRepository
import app.drawable.ColorPalette
import app.helper.AppUtils
import app.lookup.CardItem
import app.results.ResultItem
import app.results.ResultType
import app.result.ItemBuilder
import app.lookup.SearchResults
import com.alnevex.myluckyapp.astrology.color.ColorQuotesProvider
import com.alnevex.myluckyapp.astrology.color.ColorResources
import app.lookup.rating.RatingLevel
import com.alnevex.myluckyapp.MainActivity
import java.util.Locale
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.calculator.DailyLuckCalculator

class BestMatchColor(
    private val resolver: SearchResults,
    private val luck: LuckConfig,
    private val formatter: ColorResources,
    private val delay: ColorQuotesProvider,
    private val label: String
) : Match {

    override fun title(context: Context): String {
        return luck.title(context)
    }

    override fun showsSearchText(): Boolean = true

    override fun label(context: Context, luckCalculator: LuckCalculator): String {
        return "best_match_color"
    }

    override fun describe(activity: MainActivity): String {
        return AppUtils.getDefaultTitle(activity)
    }

    override suspend fun resolve(
        context: Context,
        luckCalculator: LuckCalculator,
        forceRefresh: Boolean
    ): List<ResultItem> {
        // The color item is always the first element, followed by whatever the resolver returns
        // for the same label.
        val match = buildColorResult(context, luckCalculator, label)
        return listOf(match) + resolver.loadResults(context, luckCalculator, label)
    }

    override suspend fun resolveCached(context: Context, luckCalculator: LuckCalculator, forceRefresh: Boolean): CardItem {
        val resultItem = buildColorResult(context, luckCalculator, label)
        return CardItem(
            luck.title(context),
            label,
            forceRefresh,
            resultItem.timestamp,
            resultItem.rating,
            resultItem.level
        )
    }

    suspend fun buildColorResult(
        context: Context, luckCalculator: LuckCalculator,
        sourceColor: String
    ): ResultItem {
        // The caller's forceRefresh flag is not passed on here, because fetch always receives a
        // literal false.
        val cardPacks: List<ResultItem> = CardRepository.fetch(luck, context, luckCalculator, false)
        // #AARRGGBB colors lose their alpha byte before the palette lookup
        val sourceColor_ = (
            if (sourceColor.length >= 8 && sourceColor.startsWith("#"))
                "#" + sourceColor.substring(3) else sourceColor
        ).uppercase(Locale.ROOT)
        // The lookup uses the normalized string. For example, "#80FF0000" passes the length check
        // and substring(3) drops '#' plus the two alpha digits, giving "#FF0000". A 7-character
        // "#ff0000" is only uppercased, which also gives "#FF0000".
        val paletteId = formatter.indexOf(sourceColor_)
        val best_match_palette_id = cardPacks.find { it.index == paletteId }
        if (best_match_palette_id != null) {
            // The name is formatted from the original, unnormalized sourceColor and its alpha, not
            // from the normalized string used for the lookup.
            val formatted = best_match_palette_id.index.let { formatter.nameOf(it, sourceColor, ColorPalette.alphaOf(sourceColor)) }
            // copy keeps the cached card's index, timestamp, rating and level, and sets text,
            // title and subtitle to the same formatted name.
            return best_match_palette_id.copy(
                text = formatted,
                description = best_match_palette_id.rating.format(
                    sourceColor + AppUtils.formatDate(best_match_palette_id.timestamp)
                ),
                title = formatted,
                subtitle = formatted
            )
        }
        // An index of -1 selects the fallback branches below, where the raw color string becomes
        // the name and its parsed value becomes the level.
        val paletteIndex = formatter.indexOf(sourceColor_)
        // Throws ClassCastException unless the calculator is a DailyLuckCalculator.
        val calculator: DailyLuckCalculator = luckCalculator as DailyLuckCalculator
        val quote_id: Int =
            calculator.calculate(luck.seed, sourceColor, luck.values, CardRepository.defaultFirstSet())
        val timestamp = calculator.timestamp()
        val palette = if (paletteIndex == -1) sourceColor else {
            formatter.nameOf(
                paletteIndex,
                sourceColor,
                ColorPalette.alphaOf(sourceColor)
            )
        }
        val resultItem = ItemBuilder(ResultType.COLOR_RESULT, palette, timestamp)
        if (paletteIndex == -1) {
            // Color.parseColor throws IllegalArgumentException when the string is not a color
            // format Android accepts.
            resultItem.level = RatingLevel(Color.parseColor(sourceColor), true)
        } else {
            resultItem.quote = delay.quoteFor(calculator,
                sourceColor.hashCode() + quote_id
            )
            resultItem.level = RatingLevel(formatter.colorOf(paletteIndex), true)
        }
        resultItem.index = paletteIndex
        // The quote is seeded with the name's hash plus quote_id, so the same name and the same
        // calculate result give the same quote.
        resultItem.quote = delay.quoteFor(calculator,
            palette.hashCode() + quote_id
        )
        // The rating is derived directly from the computed quote id.
        resultItem.setRating(quote_id)
        return resultItem.build()
    }
}

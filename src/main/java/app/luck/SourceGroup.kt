/*
 * A Matcher with two modes fixed by the constructor: a lottery mode holding a label, the
 * hidden-luck store and games, and a table mode holding search results and a name table. `match`
 * checks whether `games` is set. If so, it gathers every visible game whose pattern fits the value
 * into one Holder. If not, it switches on the table's runtime type, looks the value up
 * case-insensitively and builds that table's match; an unknown type or no hit gives null.
 */
package app.luck

import android.content.Context
import app.game.LotteryGame
import app.horoscope.ElementStrings
import app.horoscope.GemstoneSet
import app.horoscope.ResultCategory
import app.horoscope.ZodiacSource
import app.icons.IconResources
import app.lookup.SearchResults
import app.prefs.HiddenLucksStore
import app.quotes.LuckConfig
import app.support.Holder
import com.alnevex.myluckyapp.astrology.horoscope.HoroscopeResources
import com.alnevex.myluckyapp.astrology.rune.RuneResources
import com.alnevex.myluckyapp.astrology.zodiac.ZodiacResources

/**
 * Two matchers in one: a lottery group (a ticket matching one of [games] not hidden in the store
 * gives the lottery match) or a name table (a name of [table] gives that table's match).
 */
class SourceGroup private constructor(
    private val label: String?,
    private val store: HiddenLucksStore?,
    private val games: Array<out LotteryGame>?,
    private val source: SearchResults?,
    private val table: Any?,
) : Matcher {

    constructor(label: String, store: HiddenLucksStore, games: Array<out LotteryGame>) :
        this(label, store, games, null, null)

    constructor(source: SearchResults, table: Any) : this(null, null, null, source, table)

    override fun match(context: Context, name: String, value: String): Match? {
        // `games` is non-null only after the first constructor, which also sets `store`, so
        // `store!!` holds here; likewise `source!!` below holds for the second constructor.
        if (games != null) {
            val hidden = store!!.hiddenLucks
            // A value that fits more than one visible game's pattern yields one Holder listing
            // each of them.
            val found = games.filter { !hidden.contains(it.key.luckType()) && it.pattern.matches(value) }
            return if (found.isEmpty()) null else Holder(label, value, ArrayList(found), 0) as Match
        }
        val cache = source!!
        // RuneResources uses its own indexOf with -1 for no hit; the horoscope and zodiac branches
        // only test for a hit and do not pass the index on.
        return when (val t = table) {
            is ElementStrings -> indexIn((t.lazyItems as Lazy<*>).value as List<*>, value)?.let { BestElementsLuck(cache, ResultCategory(t), it, value) }
            is RuneResources -> t.indexOf(value).takeIf { it >= 0 }?.let { BestRuneSource(cache, LuckConfig(t), t, it, value) }
            is HoroscopeResources -> indexIn(t.secondary.map { t.getSignName(it) }, value)?.let { BestHoroscopeLuck(cache, ZodiacSource(t), value) }
            is ZodiacResources -> indexIn(t.names, value)?.let { ZodiacLuck(cache, ZodiacSource(t, 3), value) }
            is IconResources -> indexIn(t.titles.toList(), value)?.let { TarotLuckProvider(cache, ResultCategory(t), t, it, value) }
            is GemstoneSet -> indexIn(GemstoneSet.icons.map { t.context.getString(it.first) }, value)?.let {
                GemstoneLuck(cache, ZodiacSource(t), t, it, value)
            }
            else -> null
        }
    }

    /**
     * Each name is cast to String, and "no hit" becomes null so `?.let` skips it. For example,
     * names ["Rat", "Ox"] with "ox" give 1.
     */
    private fun indexIn(names: List<*>, value: String): Int? =
        names.indexOfFirst { (it as String).equals(value, ignoreCase = true) }.takeIf { it >= 0 }
}

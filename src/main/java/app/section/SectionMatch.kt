/*
 * Adapts one LuckSection to the Match interface by handing each call to the section. resolve
 * returns the section's full list for the day, and resolveCached wraps the section's single best
 * row in a CardItem. The search text is not shown with the result. label uses the section's name,
 * while describe and title use section.title.
 */
package app.section

import android.content.Context
import app.helper.AppUtils
import app.horoscope.LuckSection
import app.lookup.CardItem
import app.luck.Match
import app.results.ResultItem
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** A section found by its title: its day's list and card. */
class SectionMatch(private val kind: Int, private val section: LuckSection) : Match {
    override fun showsSearchText(): Boolean = false

    override suspend fun resolve(context: Context, calculator: LuckCalculator, force: Boolean): List<ResultItem> =
        section.fetch(context, calculator, force)

    override fun label(context: Context, calculator: LuckCalculator): String = section.name

    override fun describe(activity: MainActivity): String = section.title(activity)

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, force: Boolean): CardItem {
        val item = section.fetchOne(context, calculator)
        // The force flag goes into the CardItem as given, and the text, timestamp, rating and
        // level come from the fetched row.
        return CardItem(section.title(context), item.text, force, item.timestamp, item.rating, item.level)
    }

    override fun title(context: Context): String = section.title(context)
}

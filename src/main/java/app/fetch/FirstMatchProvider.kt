/*
 * Resolves any search text. resolve puts the text's own rating first, followed by the search
 * results for it. resolveCached builds one card from the same rating and passes force on as the
 * card's flag.
 */
package app.fetch

import android.content.Context
import app.helper.AppUtils
import app.lookup.CardItem
import app.lookup.SearchResults
import app.luck.Match
import app.results.ResultItem
import com.alnevex.myluckyapp.MainActivity
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator

/** The fallback match: any phrase, rated on its own, then the search results for it. */
class FirstMatchProvider(
    private val source: SearchResults,
    private val text: String,
    private val kind: Int,
    private val flag: Boolean,
) : Match {
    /**
     * Always true, so the typed text is shown with this match.
     */
    override fun showsSearchText(): Boolean = true

    override suspend fun resolve(context: Context, calculator: LuckCalculator, force: Boolean): List<ResultItem> =
        listOf(source.lookupResult(text, calculator)) + source.loadResults(context, calculator, text)

    override fun label(context: Context, calculator: LuckCalculator): String = "phrase"

    override fun describe(activity: MainActivity): String = AppUtils.getDefaultTitle(activity)

    override suspend fun resolveCached(context: Context, calculator: LuckCalculator, force: Boolean): CardItem {
        // The text is rated again here, not reused from resolve, so each call takes the
        // calculator's current day and profile.
        val item = source.lookupResult(text, calculator)
        return CardItem(text, text, force, item.timestamp, item.rating, item.level)
    }

    override fun title(context: Context): String? = null
}

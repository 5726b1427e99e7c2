/*
 * Puts one header row in front of a list of result rows when asked. The header's title is the
 * number_generator string, its time is the first row's, and its rating is empty.
 */
package app.output

import android.content.Context
import app.description.DescriptionBuilder
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType
import com.alnevex.myluckyapp.R

/** Result rows of a search: the number ranges, under a "number generator" header when asked. */
object ResultFormatter {
    @JvmStatic
    fun format(items: List<ResultItem>, context: Context, header: Boolean): List<ResultItem> {
        // No header is asked for or there are no rows, so the list comes back unchanged. This
        // check is also what makes items.first() below safe.
        if (!header || items.isEmpty()) return items
        val title = context.getString(R.string.number_generator)
        val time = items.first().timestamp
        val description = DescriptionBuilder.build(title, "", Rating.EMPTY)
        return listOf(
            ResultItem(ResultType.HEADER, title, time, Rating.EMPTY, RatingLevel.B, -1, -1, description, title, title, false, false, null)
        ) + items
    }
}

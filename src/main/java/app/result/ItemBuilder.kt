package app.result

import app.description.DescriptionBuilder
import app.helper.AppUtils
import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel
import app.results.ResultItem
import app.results.ResultType

/** Builds one result row: its text and time first, then rating, icon, index and quote. */
class ItemBuilder(private val type: ResultType, private val text: String, private val timestamp: Long) {
    var level: RatingLevel = RatingLevel.B
    var index: Int = -1

    /** The row's second line (a colour's quote); the text when unset. */
    var quote: String? = null
    private var score: Int = -1

    fun setRating(score: Int) {
        this.score = score
    }

    fun build(): ResultItem {
        val rating = Rating(score)
        return ResultItem(
            type, text, timestamp, rating, level, index, -1,
            DescriptionBuilder.build(text, " @ " + AppUtils.formatDate(timestamp), rating), text, quote ?: text, true, true, null
        )
    }
}

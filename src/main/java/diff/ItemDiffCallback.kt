/*
 * DiffUtil callback for the luck-list adapter. areItemsTheSame decides whether old and new
 * positions hold the same card, so RecyclerView can keep or move that card instead of removing it
 * and inserting a new one. areContentsTheSame then decides whether a matched card must be rebound.
 */
package diff

import ads.AdViewState
import androidx.recyclerview.widget.DiffUtil
import app.cards.LuckCard
import app.cards.OverallRatingCard
import app.cards.PastDayCard
import app.cards.RatingCard
import app.cards.SearchCard
import app.cards.SectionHeader

/** Compares the cards of the luck lists: same card = same kind and same title (or id). */
object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is LuckCard && newItem is LuckCard -> oldItem.id == newItem.id
        oldItem is RatingCard && newItem is RatingCard -> oldItem.title == newItem.title
        // Any two overall-rating cards count as the same item whatever their fields, and the same
        // holds for search cards and past-day cards below.
        oldItem is OverallRatingCard && newItem is OverallRatingCard -> true
        oldItem is SectionHeader && newItem is SectionHeader -> oldItem.title == newItem.title
        oldItem is SearchCard && newItem is SearchCard -> true
        oldItem is PastDayCard && newItem is PastDayCard -> true
        // Ads match by placement id. Any other pair, including two cards of different kinds, is
        // the same item only when both are one object.
        oldItem is AdViewState && newItem is AdViewState -> oldItem.placementId == newItem.placementId
        else -> oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is LuckCard && newItem is LuckCard ->
            oldItem.title == newItem.title && oldItem.content == newItem.content &&
                oldItem.date == newItem.date && oldItem.rating == newItem.rating
        oldItem is RatingCard && newItem is RatingCard ->
            oldItem.message == newItem.message && oldItem.date == newItem.date && oldItem.rating == newItem.rating
        oldItem is OverallRatingCard && newItem is OverallRatingCard ->
            oldItem.title == newItem.title && oldItem.date == newItem.date && oldItem.rating == newItem.rating
        // Matched headers, search cards and past-day cards are never rebound. Ads and all other
        // pairs fall to false, so they are rebound on every diff.
        oldItem is SectionHeader && newItem is SectionHeader -> true
        oldItem is SearchCard && newItem is SearchCard -> true
        oldItem is PastDayCard && newItem is PastDayCard -> true
        else -> false
    }
}

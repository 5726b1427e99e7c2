package app.lookup

import app.lookup.rating.Rating
import app.lookup.rating.RatingLevel

/** The summary card of a section or a looked-up value. */
data class CardItem(
    val title: String,
    val text: String,
    val flag: Boolean,
    val timestamp: Long,
    val rating: Rating,
    val level: RatingLevel,
) {
    constructor(title: String, text: String, timestamp: Long, rating: Rating, level: RatingLevel) :
        this(title, text, false, timestamp, rating, level)
}

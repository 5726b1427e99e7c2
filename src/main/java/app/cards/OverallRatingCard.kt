package app.cards

/** The overall-rating card; [rating] is -1 while the profile has no date of birth. */
class OverallRatingCard(
    @JvmField val title: String,
    @JvmField val date: Long,
    @JvmField val rating: Int,
    @JvmField val onClick: Any?,
)

package app.cards

/**
 * A rating card with a notification behind it (the personal lucks, the horoscope and zodiac
 * cards): [icon] is a drawable resource, [notificationId] the index the notification is for.
 */
class RatingCard(
    @JvmField val title: String,
    @JvmField val date: Long,
    @JvmField val message: String,
    @JvmField val dateText: String,
    @JvmField val icon: Int,
    @JvmField val rating: Int,
    @JvmField val color: Int,
    @JvmField val notificationId: Int,
    @JvmField val onClick: Any?,
)

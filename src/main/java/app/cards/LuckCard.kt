package app.cards

import android.graphics.drawable.Drawable

/**
 * A card of the main list for one luck section (or a favourite): tapping it runs [onClick] with
 * (Context, this card).
 */
class LuckCard(
    @JvmField val analyticName: String,
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val date: Long,
    @JvmField val rating: Int,
    @JvmField val icon: Drawable?,
    @JvmField val refreshed: Boolean,
    @JvmField val onClick: Any?,
    @JvmField val id: Long = analyticName.hashCode().toLong(),
)

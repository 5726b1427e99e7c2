package app.lookup.rating

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The icon or colour shown beside a rating: [value] is a drawable resource, or a colour when
 * [isColor] is set; 0 shows nothing.
 */
data class RatingLevel(val value: Int, val isColor: Boolean) {

    fun toDrawable(context: Context): Drawable? = when {
        isColor -> ColorDrawable(value)
        value == 0 -> null
        else -> ContextCompat.getDrawable(context, value)
    }

    companion object {
        /** No icon. */
        @JvmField
        val B = RatingLevel(0, false)

        @JvmField
        val DEFAULT = B

        @JvmField
        val NORMAL = B
    }
}

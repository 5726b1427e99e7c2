package spacing

import android.content.Context
import util.UiUtils

/** Shared list spacing. */
object Spacing {
    /** Bottom padding of a list, in pixels: room for a floating action button below the last card. */
    @JvmStatic
    fun bottomOffset(context: Context): Float = UiUtils.dpToPx(context, 88.0f)
}

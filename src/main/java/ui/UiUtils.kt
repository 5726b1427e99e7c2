package ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import app.ui.getColorFromAttr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

object UiUtils {
    /** Collects [flow] in [scope] (an activity's scope ends in its onDestroy). */
    @JvmStatic
    fun collectIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** The colour of the theme attribute [attr]. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

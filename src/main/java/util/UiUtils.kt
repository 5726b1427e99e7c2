package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.alnevex.myluckyapp.R
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object UiUtils {
    /** Title of the daily notification. */
    fun nextRollTitle(context: Context): String = context.getString(R.string.app_name)

    /** [dp] in pixels. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The app's label. */
    @JvmStatic
    fun appName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The colour of the theme attribute [attr]. */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, 0)

    /** Collects [flow] in the activity's scope, which ends with the activity. */
    @JvmStatic
    fun <T> collectWithLifecycle(flow: Flow<T>, activity: CoroutineScope): Job =
        activity.launch { flow.collect() }

    /** Runs [block] in the activity's scope. */
    @JvmStatic
    fun runAsync(activity: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        activity.launch(block = block)
}

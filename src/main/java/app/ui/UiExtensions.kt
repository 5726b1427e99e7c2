package app.ui

import android.content.Context
import androidx.annotation.AttrRes
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Collects this flow in [scope] (an activity's scope ends in its onDestroy). */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    onEach(action).launchIn(scope)

/** The colour of the theme attribute [attr]. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, 0)

/** This colour with its alpha set to [alpha] (0 to 1). */
fun Int.withAlpha(alpha: Float): Int = ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())

package app.drawable

import android.animation.TimeInterpolator
import android.view.animation.DecelerateInterpolator

object Interpolators {
    /** The wheel's spin: fast at first, slowing to a stop. */
    @JvmField
    val spin: TimeInterpolator = DecelerateInterpolator(2.5f)
}

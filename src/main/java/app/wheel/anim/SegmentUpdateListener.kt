package app.wheel.anim

import android.animation.ValueAnimator
import com.alnevex.myluckyapp.wheel.view.SpinWheelView

/**
 * Turns the wheel with the animator and passes on the segment under the pointer (at the top)
 * whenever it changes.
 */
class SegmentUpdateListener(
    private val view: SpinWheelView,
    private val degreesPerSegment: Float,
    private val segments: List<*>,
    private val onSegmentChanged: Function1<Any?, Any?>,
) : ValueAnimator.AnimatorUpdateListener {
    private var last = -1

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rotation = animation.animatedValue as Float
        view.currentRotation = rotation
        val angle = ((270f - rotation) % 360f + 360f) % 360f
        val index = (angle / degreesPerSegment).toInt().coerceIn(0, segments.size - 1)
        if (index != last) {
            last = index
            onSegmentChanged.invoke(segments[index])
        }
    }
}

package app.wheel.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.alnevex.myluckyapp.wheel.view.SpinWheelView

/** At the end of a spin, leaves the wheel at [targetAngle] and reports the landed segment. */
class SpinEndListener(
    private val view: SpinWheelView,
    private val targetAngle: Float,
    private val onSpinEnd: Function2<Any?, Any?, Any?>,
    private val segments: List<*>,
    private val targetIndex: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.currentRotation = (targetAngle % 360f + 360f) % 360f
        onSpinEnd.invoke(segments, targetIndex)
    }
}

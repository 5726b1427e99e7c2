/*
 * Runs one click of the spin wheel: it refuses an empty preset, marks spinning, hides the result
 * views and disables the given buttons, then waits briefly on later spins of a series. A
 * compare-and-set loop on activity.wheelDataMutableStateFlow commits the new wheel state, which in
 * elimination mode drops the last targeted segment and otherwise trims the mode's history. After
 * the commit it clamps a duration, picks the target segment through LuckRanking and starts a
 * ValueAnimator. That animator's listeners pass segment changes and the spin end to
 * WheelClickHandler and WheelSpinHandler. While disabled, non-checkable buttons keep their earlier
 * enabled state in their tag.
 */
package app.wheel.spin

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.alnevex.myluckyapp.analytics.Analytics
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator
import app.drawable.Interpolators
import com.alnevex.myluckyapp.log.format.ComponentLogger
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import app.wheel.anim.SegmentUpdateListener
import app.wheel.anim.SpinEndListener
import com.alnevex.myluckyapp.wheel.db.WheelDbEntity
import com.alnevex.myluckyapp.wheel.WheelActivity
import com.alnevex.myluckyapp.wheel.view.SpinWheelView
import app.calculator.LuckRanking
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.spinClick(
    activity: WheelActivity,
    resultView: TextView,
    spinIndex: Int,
    spinLimit: Int,
    historyView: TextView,
    buttons: Array<View>,
    wheelView: SpinWheelView,
    luckSettings: WheelConfig,
    calculator: LuckCalculator
) {
    // An empty wheel does not spin. The check comes before the spin state is set, so nothing is
    // left to restore.
    if (activity.wheelDataMutableStateFlow.value.activePreset == WheelDbEntity.EMPTY) {
        return
    }

    // The spinning flag is set before any suspension, so observers see it throughout the delay and
    // the animation.
    activity.spinningStateFlow.value = true
    resultView.visibility = View.INVISIBLE
    activity.wheelCopyButton.visibility = View.INVISIBLE

    // Only on the last spin of a series: the same condition also sends the analytics event and
    // refreshes the options menu below.
    if (spinIndex == spinLimit) {
        historyView.text = ""
    }

    buttons.forEach {
        // A checkable MaterialButton only stops taking clicks and keeps its enabled look.
        if (it is MaterialButton && it.isCheckable) {
            it.isClickable = false
        } else {
            // Remember the original enabled state so it can be restored after the spin
            if (it.tag !is Boolean) {
                // The tag is written only when it is not already a Boolean, so a repeated click
                // does not overwrite the saved state with the disabled false.
                it.tag = it.isEnabled
            }
            it.isEnabled = false
        }
    }

    // Every spin after the first in a series waits 250 ms first.
    if (spinIndex > 1) {
        delay(250L)
    }

    // Read once before the loop, so every retry uses the same value.
    val isAnimating = wheelView.spinAnimator?.isRunning == true
    var startDelay = 0L

    // Compare-and-set loop on the wheel state
    while (true) {
        // Each attempt rebuilds newState from a fresh read; if another writer changed the flow in
        // between, compareAndSet fails and the loop starts over.
        val currentState = activity.wheelDataMutableStateFlow.value
        val newState = if (currentState.selectedMode == WheelMode.ELIMINATION && !isAnimating) {
            val updatedEliminated = currentState.eliminationSegmentByTurnMap.toMutableMap().apply {
                // Drops the elimination map entry keyed by the current mode.
                remove(currentState.selectedMode)
            }
            val segmentsReset = Ref.BooleanRef()
            val selectedIndex = currentState.targetSegmentIndex
            // A targetSegmentIndex of -1 means no segment is targeted, and the segments stay as
            // they are.
            val newSegments = if (selectedIndex != -1) {
                // With one segment or none left, the wheel is refilled from pendingRandomSegments
                // and the reset flag is passed to ListCallback; otherwise the targeted segment is
                // removed.
                if (currentState.spinSegments.size <= 1) {
                    segmentsReset.element = true
                    currentState.pendingRandomSegments
                } else {
                    currentState.spinSegments.toMutableList().apply { removeAt(selectedIndex) }
                }.also {
                    wheelView.setSegments(it, false)
                    // This 500 ms becomes the animator's start delay below, so the wheel pauses
                    // after its segments change.
                    startDelay = 500L
                }
            } else {
                currentState.spinSegments
            }
            val historyList = currentState.repeatByMode.toMutableMap().also {
                val historyItems = it[currentState.selectedMode]?.toMutableList() ?: ArrayList()
                ListCallback(selectedIndex, segmentsReset, currentState).invoke(historyItems)
                it[currentState.selectedMode] = historyItems
            }
            currentState.copy(repeatByMode = historyList).copy(
                eliminationSegmentByTurnMap = updatedEliminated,
                spinSegments = newSegments
            )
        } else {
            val historyList = currentState.repeatByMode.toMutableMap().also {
                (it[currentState.selectedMode] ?: mutableListOf()).toMutableList().apply {
                    // When the mode's history already holds maxHistory entries, it is emptied
                    // before this spin; with a limit of 10, a list of 10 is cleared.
                    if (size >= currentState.maxHistory) clear()
                }.also { historyItems ->
                    it[currentState.selectedMode] = historyItems
                }
            }
            // Outside elimination mode, or while an animation runs, the target is cleared through
            // withTarget(null).
            currentState.copy(repeatByMode = historyList).withTarget(null)
        }

        if (activity.wheelDataMutableStateFlow.compareAndSet(currentState, newState)) {
            val targetState = newState

            if (spinIndex == spinLimit) {
                Analytics.logEvent(
                    "wheel_${
                        targetState.selectedMode.name.lowercase()
                    }_${spinIndex + 1}"
                )
            }

            var spinDuration = wheelView.animationDuration?.let {
                // Remote reduction factor; a value from the static defaults is ignored
                val reductionValue = luckSettings.remoteConfig.firebaseConfig.getValue(
                    "wheel_extra_spin_reduction"
                )
                val reductionType: KClass<*> = Double::class
                // A source of 0 leaves reduction null, so the 0.995 default applies; reductionType
                // is fixed to Double, so the asDouble branch is taken. With the default, 4000 ms
                // becomes 3980.
                val reduction: Double? = if (reductionValue.source != 0) {
                    when (reductionType) {
                        Long::class -> reductionValue.asLong() as Double
                        Int::class -> reductionValue.asLong().toInt() as Double
                        Boolean::class -> reductionValue.asBoolean() as Double
                        Double::class -> reductionValue.asDouble()
                        Float::class -> reductionValue.asDouble().toFloat() as Double
                        String::class -> reductionValue.asString() as Double
                        ByteArray::class -> reductionValue.asByteArray() as Double
                        else -> null
                    }
                } else {
                    null
                }
                (it.toLong().toDouble() * (reduction ?: 0.995)).toLong()
            } ?: luckSettings.defaultDuration()
            val durationRange = luckSettings.durationRange()
            // Clamps into durationRange; for example, 8000 with a range of 2000 to 6000 becomes
            // 6000.
            spinDuration = minOf(maxOf(spinDuration, durationRange.first()), durationRange.last())

            if (spinIndex == spinLimit) {
                activity.invalidateOptionsMenu()
            }

            val segments = wheelView.segments
            // Mixes the clock with the hash of the segment labels, and the modulo keeps the seed's
            // magnitude below 100000000.
            val seed = ((System.currentTimeMillis() +
                "${segments.joinToString(transform = SegmentLabelTransform(0))}".hashCode()) % 100000000).toInt()

            // Ranks a single value over the segment indices; its value is the index the wheel
            // stops on.
            val results = LuckRanking.best(
                calculator,
                1,
                seed,
                segments.indices
            )

            ComponentLogger.log(
                this@spinClick,
                "Spin clicked duration=%d",
                spinDuration
            )

            val targetSegment = results.first().value
            // These handlers are given to SegmentUpdateListener and SpinEndListener, so they run
            // on each segment change and at the end of the animation.
            val onSegmentChanged = WheelClickHandler(historyView, 2, targetState)
            val onSpinEnd = WheelSpinHandler(
                activity,
                spinLimit,
                segments,
                wheelView,
                historyView,
                resultView,
                spinIndex,
                calculator,
                luckSettings,
                buttons
            )

            ComponentLogger.log(
                wheelView,
                "animateTo targetSegment=%d duration=%d",
                targetSegment,
                spinDuration
            )
            // If an animation is already running, no new animator starts, although the state
            // update above is already committed.
            if (wheelView.spinAnimator?.isRunning != true) {
                val targetSegments = wheelView.segments as List<*>
                val degreesPerSegment = 360.0f / targetSegments.size
                // Angle that brings the middle of the target segment to the stop point: with 8
                // segments each spans 45 degrees, and segment 2 gives 360 - (90 + 22.5 + 90) =
                // 157.5.
                val targetedMiddleAngle =
                    360 - (targetSegment * degreesPerSegment + degreesPerSegment / 2 + 90)

                val wheelSettings = wheelView.spinSettings
                val wheelRange = wheelSettings.durationRange()
                // Clamped again, this time against the view's own spin settings rather than
                // luckSettings.
                val safeDuration = minOf(maxOf(spinDuration, wheelRange.first()), wheelRange.last())
                val minimumDuration = wheelSettings.durationRange().first()
                val fullCircle = 360L
                // Integer division; the clamp keeps safeDuration at or above minimumDuration, so
                // with a positive minimum the ratio is at least 1, as nextInt requires.
                val reductionBin = safeDuration / minimumDuration
                // The count of extra turns is at least 2 plus a random 0 to reductionBin-1; for
                // example, 6000/2000 gives 3, so 3 to 5 turns.
                val spins =
                    (maxOf(2L, reductionBin) + wheelView.random.nextInt(reductionBin.toInt())) * fullCircle
                // With 3 extra turns and the angle above, the target is 360 + 1080 + 157.5 =
                // 1597.5 degrees.
                val targetRotation = fullCircle + spins + targetedMiddleAngle

                ComponentLogger.log(
                    wheelView,
                    "targetRotation=%f, targetSegment=%d, targetedMiddleAngle=%f, spins=%d, currentRotation=%f, safeDuration=%d",
                    targetRotation,
                    targetSegment,
                    targetedMiddleAngle,
                    spins,
                    wheelView.currentRotation,
                    safeDuration
                )

                // Starts from the current rotation, so consecutive spins continue from where the
                // wheel stopped instead of jumping back.
                val animator = ValueAnimator.ofFloat(wheelView.currentRotation, targetRotation).apply {
                    duration = safeDuration
                    this.startDelay = startDelay
                    interpolator = Interpolators.spin
                    addUpdateListener(
                        SegmentUpdateListener(wheelView, degreesPerSegment, targetSegments, onSegmentChanged)
                    )
                    addListener(
                        SpinEndListener(wheelView, targetedMiddleAngle, onSpinEnd, targetSegments, targetSegment)
                    )
                }

                animator.start()
                // Stored on the view so that a later click sees isRunning and does not start a
                // second animator.
                wheelView.spinAnimator = animator
            }
            // Leaves the loop after the first successful compareAndSet, whether or not an
            // animation was started.
            break
        }
    }
}

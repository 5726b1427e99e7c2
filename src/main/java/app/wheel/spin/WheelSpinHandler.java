/*
 * Handles the result of one wheel spin. Given the picked index, it appends that item to the
 * current mode's history in the activity's state flow and rebinds the wheel, label and hint views.
 * If spins remain, it launches the next spin as a coroutine with one fewer spin left. Otherwise it
 * clears the spinning flag and makes the option views clickable again. All fields are set once in
 * the constructor, and the list passed to invoke is ignored in favour of the captured items.
 */
package app.wheel.spin;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import com.alnevex.myluckyapp.wheel.config.WheelConfig;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.view.SpinWheelView;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.List;

public final class WheelSpinHandler implements Function2 {
    public final WheelActivity activity;
    public final WheelConfig callback;
    public final LuckCalculator launcher;
    public final View[] optionViews;
    public final List<String> items;
    public final TextView labelView;
    public final TextView hintView;
    public final SpinWheelView wheelView;
    /**
     * Passed unchanged to the next spin; the target written into the state is the picked index,
     * not this value.
     */
    public final int targetIndex;
    /**
     * Spins still to run after this one; below 1 ends the chain.
     */
    public final int spinsLeft;

    public WheelSpinHandler(WheelActivity wheelActivity, int spinsLeft, List<String> items, SpinWheelView wheelView, TextView labelView, TextView hintView, int targetIndex, LuckCalculator launcher, WheelConfig callback, View[] optionViews) {
        this.activity = wheelActivity;
        this.spinsLeft = spinsLeft;
        this.items = items;
        this.wheelView = wheelView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.targetIndex = targetIndex;
        this.launcher = launcher;
        this.callback = callback;
        this.optionViews = optionViews;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 call; unboxing means a null index throws
        // NullPointerException.
        return invoke((List<String>) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(List<String> list, int i) {
        Object value;
        WheelState wheelState;
        MutableStateFlow wheel = this.activity.wheelDataMutableStateFlow;
        // The flow is a lateinit property, so reading it before the activity sets it throws
        // instead of returning null.
        if (wheel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
            throw null;
        }
        // Append the picked item to the current mode's history and set the target atomically
        do {
            // Retries the read-modify-write until compareAndSet succeeds. If another update lands
            // between the read and the write, the loop rebuilds from the newer state rather than
            // overwriting it.
            value = wheel.getValue();
            WheelState currentState = (WheelState) value;
            // Copies the map and the mode's list so the state object already in the flow is never
            // mutated.
            Map<WheelMode, List<String>> map = MapsKt.toMutableMap(currentState.repeatByMode);
            WheelMode key = currentState.selectedMode;
            List<String> previous = (List) map.get(key);
            List<String> updated = previous != null ? CollectionsKt.toMutableList(previous) : new ArrayList<>();
            // Uses the captured items, so an index outside that list throws
            // IndexOutOfBoundsException.
            updated.add(this.items.get(i).toString());
            map.put(key, updated);
            wheelState = WheelState.copy(currentState, 0, 0, null, null, map, null, null, null, null, 495).withTarget(Integer.valueOf(i));
        } while (!wheel.compareAndSet(value, wheelState));
        // With spinsLeft 2 and three items the chain continues. With spinsLeft 0, or only one
        // item, it stops.
        boolean hasMoreSpins = this.spinsLeft >= 1 && this.items.size() > 1;
        // The last argument is true only on the final spin.
        this.activity.bindWheelState(this.wheelView, this.labelView, this.hintView, wheelState, !hasMoreSpins);
        View[] views = this.optionViews;
        if (hasMoreSpins) {
            // A snapshot of the array is handed to the coroutine, so later changes to the original
            // array do not reach it.
            View[] viewsCopy = Arrays.copyOf(views, views.length);
            LuckCalculator calculator = this.launcher;
            Job jobHandle = this.activity.getPendingJob();
            if (jobHandle != null) {
                // Cancels any earlier pending job before storing the new one, so the activity
                // holds only the latest spin job.
                jobHandle.cancel(null);
            }
            this.activity.setPendingJob(BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpinClickCoroutineKt.spinClick(scope, this.activity, this.hintView, this.targetIndex, this.spinsLeft - 1, this.labelView, viewsCopy, this.wheelView, this.callback, calculator, continuation)));
        } else {
            Boolean bool = Boolean.FALSE;
            MutableStateFlow spinningFlow = this.activity.getSpinningStateFlow();
            // Clears the spinning flag, which observers of the flow see as the end of the chain.
            spinningFlow.setValue(bool);
            for (View view : views) {
                view.setClickable(true);
                Object tag = view.getTag();
                // A Boolean tag is taken as the enabled state to restore and is then cleared. A
                // view with any other tag is enabled and keeps its tag.
                if (tag instanceof Boolean) {
                    view.setEnabled(((Boolean) tag).booleanValue());
                    view.setTag(null);
                } else {
                    view.setEnabled(true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a tap on the wheel's spin control. Taps are ignored while the activity's spinning flow
 * reports true. Otherwise the handler plays haptic feedback, cancels any spin job still stored on
 * the activity, and launches spinClick in the activity's coroutine scope. The launch uses the
 * views, config and calculator captured at construction. The new job replaces the old one on the
 * activity, so each accepted tap supersedes the spin started by the previous one.
 */
package app.wheel.spin;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.alnevex.myluckyapp.luck.calculator.LuckCalculator;
import com.alnevex.myluckyapp.wheel.config.WheelConfig;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.view.SpinWheelView;
import kotlin.ResultKt;

import java.util.Arrays;

public final class SpinHapticHandler implements Function1 {
    public final WheelActivity activity;
    public final WheelConfig adapter;
    public final View[] buttons;
    public final LuckCalculator stateHolder;
    public final TextView resultText;
    public final TextView tapText;
    public final SpinWheelView wheelView;

    public SpinHapticHandler(WheelActivity wheelActivity, LuckCalculator calculator, WheelConfig adapter, SpinWheelView spinWheelView, TextView resultText, TextView tapText, View[] buttons) {
        this.activity = wheelActivity;
        this.stateHolder = calculator;
        this.adapter = adapter;
        this.wheelView = spinWheelView;
        this.resultText = resultText;
        this.tapText = tapText;
        this.buttons = buttons;
    }

    @Override
    public final Object invoke(Object argument) {
        final View view = (View) argument;
        int index = WheelActivity.initialIndex;
        Intrinsics.checkNotNullParameter(view, "view");
        final WheelActivity wheelActivity = this.activity;
        // A tap during a spin does nothing and still returns Unit.
        if (!wheelActivity.getSpinningStateFlow().getValue().booleanValue()) {
            view.setHapticFeedbackEnabled(true);
            // Devices on API 34 or higher get a different feedback constant from older devices.
            final int feedbackConstant = Build.VERSION.SDK_INT >= 34 ? 6 : 3;
            // A failing haptic call is caught and wrapped in a failure result that is then
            // dropped, so the spin still starts.
            try {
                view.performHapticFeedback(feedbackConstant);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
            MutableStateFlow wheelDataFlow = wheelActivity.wheelDataMutableStateFlow;
            if (wheelDataFlow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                throw null;
            }
            // The index is the turn display minus one: a display of 3 gives 2, which is passed for
            // both index arguments of spinClick.
            final int lastIndex = ((WheelState) wheelDataFlow.getValue()).getCurrentTurnDisplay() - 1;
            final View[] buttons = this.buttons;
            // The coroutine gets its own shallow copy of the button array, so later writes to this
            // handler's array don't reach a running spin.
            View[] buttonsCopy = Arrays.copyOf(buttons, buttons.length);
            final LuckCalculator calculator = this.stateHolder;
            // The earlier job is cancelled before the new one is launched and stored, so the
            // activity's pending slot always holds the latest spin.
            Job job = wheelActivity.getPendingJob();
            if (job != null) {
                job.cancel(null);
            }
            wheelActivity.setPendingJob(BuildersKt.launch(wheelActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpinClickCoroutineKt.spinClick(scope, wheelActivity, this.tapText, lastIndex, lastIndex, this.resultText, buttonsCopy, this.wheelView, this.adapter, calculator, continuation)));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Switches the wheel between NOW and ELIMINATION mode: initialIndex 0 selects NOW and any other
 * value selects ELIMINATION. The activity's state flow is updated through a compareAndSet retry
 * loop. Choosing the mode that is already active first clears the target, empties that mode's item
 * list and reloads the active preset's values. Afterwards one button is checked and the other
 * unchecked, and the state that won the update is rebound to the wheel view, the result text and
 * the tap-to-spin text.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.analytics.Analytics;

import android.widget.TextView;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.alnevex.myluckyapp.wheel.view.SpinWheelView;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

public final class WheelModeSelector implements Function1 {
    public final int initialIndex;
    public final WheelActivity activity;
    /**
     * Every instance holds both buttons so either branch can set both checked states.
     */
    public final MaterialButton nowButton;
    public final MaterialButton eliminationButton;

    public WheelModeSelector(WheelActivity wheelActivity, MaterialButton materialButton, MaterialButton materialButton2, int i) {
        this.initialIndex = i;
        this.activity = wheelActivity;
        this.nowButton = materialButton;
        this.eliminationButton = materialButton2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit kotlinUnitInstance = Unit.INSTANCE;
        MaterialButton eliminationButton = this.eliminationButton;
        MaterialButton nowButton = this.nowButton;
        switch (this.initialIndex) {
            case 0: {
                int nowIndex = WheelActivity.initialIndex;
                Analytics.logEvent("wheel_now");
                WheelActivity wheelActivity = this.activity;
                MutableStateFlow wheelStateFlow = wheelActivity.wheelDataMutableStateFlow;
                if (wheelStateFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // Retries until the new state replaces the one it was built from.
                Object expected;
                WheelState updated;
                do {
                    // Each attempt starts from a fresh read, so a concurrent change is built upon
                    // rather than overwritten.
                    expected = wheelStateFlow.getValue();
                    WheelState current = (WheelState) expected;
                    if (current.selectedMode == WheelMode.NOW) {
                        // Selecting the active mode again clears its items and result.
                        Analytics.logEvent("wheel_now_reset");
                        // The reset analytics event is logged inside the loop, so a failed
                        // compareAndSet logs it again.
                        WheelState resetState = current.withTarget(null);
                        // The map and the list are copied before clearing, so the state held in
                        // expected, and by any other reader, is left unchanged.
                        Map itemsByMode = MapsKt.toMutableMap(resetState.repeatByMode);
                        WheelMode mode = resetState.selectedMode;
                        List items = (List) itemsByMode.get(mode);
                        List mutableItems;
                        // A mode with no entry gets a new empty list, so after the put every reset
                        // leaves an empty list for that mode.
                        if (items != null) {
                            mutableItems = CollectionsKt.toMutableList(items);
                        } else {
                            mutableItems = new ArrayList<>();
                        }
                        int resetIndex = WheelActivity.initialIndex;
                        mutableItems.clear();
                        itemsByMode.put(mode, mutableItems);
                        // Mask 495 leaves only bit 4 clear, taking itemsByMode, and 383 leaves
                        // only bit 7 clear, taking the active preset's values; reading
                        // current.activePreset.values means a reset requires an active preset.
                        current = WheelState.copy(WheelState.copy(resetState, 0, 0, null, null, itemsByMode, null, null, null, null, 495), 0, 0, null, null, null, null, null, current.activePreset.values, null, 383);
                    }
                    // Mask 507 leaves only bit 2 clear, so only the mode is replaced, here with
                    // NOW.
                    updated = WheelState.copy(current, 0, 0, WheelMode.NOW, null, null, null, null, null, null, 507);
                } while (!wheelStateFlow.compareAndSet(expected, updated));
                // Button states are set only after the loop, once the new state is in the flow.
                nowButton.setChecked(true);
                eliminationButton.setChecked(false);
                SpinWheelView spinWheelView = wheelActivity.wheelView;
                if (spinWheelView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelView");
                    throw null;
                }
                // Each of these views throws UninitializedPropertyAccessException if the activity
                // has not set it yet, after the flow has already been updated.
                TextView resultText = wheelActivity.wheelResultText;
                if (resultText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelResultText");
                    throw null;
                }
                TextView tapToSpinText = wheelActivity.wheelTapToSpinText;
                if (tapToSpinText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelTapToSpinText");
                    throw null;
                }
                // The state that won compareAndSet, not a fresh read, is what gets rendered; the
                // final true is passed in both branches.
                wheelActivity.bindWheelState(spinWheelView, resultText, tapToSpinText, updated, true);
                return kotlinUnitInstance;
            }
            default: {
                // Mirrors the NOW branch with ELIMINATION in its place, including the reset path,
                // the masks and the retry rule.
                int eliminationIndex = WheelActivity.initialIndex;
                Analytics.logEvent("wheel_elimination");
                WheelActivity wheelActivity = this.activity;
                MutableStateFlow wheelStateFlow = wheelActivity.wheelDataMutableStateFlow;
                if (wheelStateFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // Retries until the new state replaces the one it was built from.
                Object expected;
                WheelState updated;
                do {
                    expected = wheelStateFlow.getValue();
                    WheelState current = (WheelState) expected;
                    if (current.selectedMode == WheelMode.ELIMINATION) {
                        // Selecting the active mode again clears its items and result.
                        Analytics.logEvent("wheel_elimination_reset");
                        WheelState resetState = current.withTarget(null);
                        Map itemsByMode = MapsKt.toMutableMap(resetState.repeatByMode);
                        WheelMode mode = resetState.selectedMode;
                        List items = (List) itemsByMode.get(mode);
                        List mutableItems = items != null ? CollectionsKt.toMutableList(items) : new ArrayList<>();
                        int resetIndex = WheelActivity.initialIndex;
                        mutableItems.clear();
                        itemsByMode.put(mode, mutableItems);
                        current = WheelState.copy(WheelState.copy(resetState, 0, 0, null, null, itemsByMode, null, null, null, null, 495), 0, 0, null, null, null, null, null, current.activePreset.values, null, 383);
                    }
                    updated = WheelState.copy(current, 0, 0, WheelMode.ELIMINATION, null, null, null, null, null, null, 507);
                } while (!wheelStateFlow.compareAndSet(expected, updated));
                // Checked states are the reverse of those in the NOW branch.
                nowButton.setChecked(false);
                eliminationButton.setChecked(true);
                SpinWheelView spinWheelView = wheelActivity.wheelView;
                if (spinWheelView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelView");
                    throw null;
                }
                TextView resultText = wheelActivity.wheelResultText;
                if (resultText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelResultText");
                    throw null;
                }
                TextView tapToSpinText = wheelActivity.wheelTapToSpinText;
                if (tapToSpinText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelTapToSpinText");
                    throw null;
                }
                wheelActivity.bindWheelState(spinWheelView, resultText, tapToSpinText, updated, true);
                return kotlinUnitInstance;
            }
        }
    }
}

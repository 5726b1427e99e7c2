/*
 * Drives the wheel's customize flow from two branches of one Function1. The default branch runs on
 * the customize button. It pads the active preset's values to at least two entries and builds a
 * Material dialog offering a new list, the current list or a saved list. The "new list" button
 * receives a branch-0 handler of this same class. When that list comes back, branch 0 passes it to
 * the activity's updateSegments together with the database and preset repository.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alnevex.myluckyapp.analytics.Analytics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.wheel.holder.WheelHolder;
import com.alnevex.myluckyapp.wheel.data.WheelDB;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.wheel.WheelListDialogListener;
import app.wheel.WheelSelectionListener;
import app.wheel.preset.PresetRepository;

import android.app.Dialog;

import com.alnevex.myluckyapp.wheel.WheelActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public final class WheelCustomizeHandler implements Function1 {
    public final int caseIndex;
    public final PresetRepository entity;
    public final WheelActivity activity;
    public final WheelDB helper;

    /**
     * Both branches use the same activity, database and repository; the default branch passes all
     * three to the branch-0 handler it creates.
     */
    public WheelCustomizeHandler(WheelActivity wheelActivity, WheelDB wheelDB, PresetRepository presetRepository, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = wheelActivity;
        this.helper = wheelDB;
        this.entity = presetRepository;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        PresetRepository presetRepository = this.entity;
        WheelDB wheelDB = this.helper;
        WheelActivity wheelActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                List list = (List) argument;
                int listIndex = WheelActivity.initialIndex;
                Intrinsics.checkNotNullParameter(list, "list");
                // The edited list goes to the activity together with the database and preset
                // repository.
                wheelActivity.updateSegments(wheelDB, presetRepository, list);
                return unit;
            default:
                FloatingActionButton floatingActionButton = (FloatingActionButton) argument;
                int buttonIndex = WheelActivity.initialIndex;
                Intrinsics.checkNotNullParameter(floatingActionButton, "it");
                WheelHolder wheelHolder = wheelActivity.wheelCustomizeDialog;
                if (wheelHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelCustomizeDialog");
                    throw null;
                }
                MutableStateFlow wheelDataFlow = wheelActivity.wheelDataMutableStateFlow;
                if (wheelDataFlow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelDataMutableStateFlow");
                    throw null;
                }
                // Values of the active preset in the current wheel state are offered as the
                // current list.
                List newItems = ((WheelState) wheelDataFlow.getValue()).activePreset.values;
                // The "new list" button hands its result to this branch-0 handler, which calls
                // updateSegments.
                WheelCustomizeHandler listener = new WheelCustomizeHandler(wheelActivity, wheelDB, presetRepository, 0);
                Intrinsics.checkNotNullParameter(newItems, "list");
                Analytics.logEvent("wheel_customize_click");
                wheelHolder.dismissCurrent();
                // The wheel needs at least two segments, pad with empty ones.
                if (newItems.size() < 2) {
                    // Padding works on a mutable copy, so the preset's own list is not changed.
                    // For example, ["A"] becomes ["A", ""] and an empty list becomes ["", ""].
                    List mutableList = CollectionsKt.toMutableList(newItems);
                    while (mutableList.size() < 2) {
                        mutableList.add("");
                    }
                    newItems = mutableList;
                }
                // The saved items may be null, which leaves out the resume option.
                ArrayList items = (ArrayList) wheelHolder.savedItems;
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(wheelHolder.activity);
                alertDialogBuilder.setTitle(R.string.wheel_customize_title);
                alertDialogBuilder.setPositiveButton(R.string.wheel_customize_new_list, new WheelListDialogListener(wheelHolder, listener, 0));
                alertDialogBuilder.setNegativeButton(R.string.wheel_customize_current_list, new WheelSelectionListener(wheelHolder, 0, newItems));
                // Saved items are compared with the padded list, so a saved ["A", ""] matches a
                // preset holding only "A" and no resume button appears.
                if (items != null && !items.equals(newItems)) {
                    alertDialogBuilder.setMessage(R.string.wheel_customize_message_saved);
                    WheelSelectionListener savedListener = new WheelSelectionListener(wheelHolder, 1, items);
                    // The neutral button offers the saved items.
                    alertDialogBuilder.setNeutralButton(R.string.wheel_customize_resume_list, savedListener);
                } else {
                    alertDialogBuilder.setMessage(R.string.wheel_customize_message);
                }
                Dialog dialog = alertDialogBuilder.create();
                dialog.show();
                // The dialog is shown first and then stored on the holder.
                wheelHolder.dialog = dialog;
                return unit;
        }
    }
}

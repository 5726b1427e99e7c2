/*
 * Function1 callback over a list, with the behaviour picked by kind at construction: kind 0 (the
 * BooleanRef/WheelState constructor) may empty the list, and kind 1 (the activity/button
 * constructor) refreshes the customize screen from the list. Each constructor fills all four
 * fields and gives owner and target different types. invoke casts them back according to kind, so
 * each constructor must be paired with its own case. Every path returns Unit.
 */
package app.wheel.spin;

import com.alnevex.myluckyapp.wheel.customize.WheelCustomizeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.List;

/** List callbacks: kind 0 trims the list, kind 1 refreshes the customize screen and its add button. */
public final class ListCallback implements Function1 {
    /**
     * 0 selects trimming in invoke; any other value takes the default customize-screen branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Kind 0 only compares it with -1. Kind 1 uses it as the item count at which the add button
     * hides.
     */
    public final /* synthetic */ int threshold;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object target;

    /**
     * Kind 0: owner holds the clear-now flag and target supplies getMaxHistory.
     */
    public /* synthetic */ ListCallback(int i10, BooleanRef booleanRef, WheelState wheelState) {
        this.kind = 0;
        this.threshold = i10;
        this.owner = booleanRef;
        this.target = wheelState;
    }

    @Override
    public final Object invoke(Object items) {
        Unit kotlinUnit = Unit.INSTANCE;
        int i11 = this.threshold;
        Object obj = this.target;
        Object state = this.owner;
        int i10 = this.kind;
        List list = (List) items;
        int i12 = 0;
        switch (i10) {
            case 0:
                // A threshold of -1 skips trimming entirely. Otherwise the list is cleared when
                // the flag is set, or when its size has reached the limit: with a limit of 10, 10
                // items are cleared and 9 are kept.
                if (i11 != -1) {
                    if (((BooleanRef) state).element) {
                        list.clear();
                    } else if (list.size() >= ((WheelState) obj).getMaxHistory()) {
                        list.clear();
                    }
                }
                return kotlinUnit;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                WheelCustomizeActivity wheelCustomizeActivity = (WheelCustomizeActivity) state;
                // The menu and toolbar icon are refreshed on every list change, before the button
                // is shown or hidden.
                wheelCustomizeActivity.invalidateOptionsMenu();
                wheelCustomizeActivity.updateToolbarIcon(list);
                FloatingActionButton floatingActionButton = (FloatingActionButton) obj;
                // Show the add button while there is room for more items, hide it otherwise.
                if (list.size() < i11) {
                    // With threshold 5, a list of 4 items sets the flag and shows the button, and
                    // 5 items leave it 0 and hide it.
                    i12 = 1;
                }
                if (i12 != 0) {
                    // Checking isOrWillBeShown avoids restarting the show animation when the
                    // button is already visible or appearing; the hide branch below does the same.
                    if (!floatingActionButton.isOrWillBeShown()) {
                        floatingActionButton.show();
                    }
                    return kotlinUnit;
                }
                if (!floatingActionButton.isOrWillBeHidden()) {
                    floatingActionButton.hide();
                }
                return kotlinUnit;
        }
    }

    /**
     * Kind 1: threshold is the list size at which the add button is hidden.
     */
    public /* synthetic */ ListCallback(WheelCustomizeActivity wheelCustomizeActivity, FloatingActionButton floatingActionButton, int i10) {
        this.kind = 1;
        this.owner = wheelCustomizeActivity;
        this.target = floatingActionButton;
        this.threshold = i10;
    }
}

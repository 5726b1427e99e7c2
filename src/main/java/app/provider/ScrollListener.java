/*
 * Two callbacks for a scroll-to-top floating button, chosen by kind. Kind 0 receives whether the
 * list can scroll up, stores it on the activity and shows or hides the button to match. Any other
 * kind handles a button click by logging, smoothly scrolling the activity's RecyclerView to
 * position 0 and hiding the button.
 */
package app.provider;

import com.alnevex.myluckyapp.analytics.Analytics;

import androidx.recyclerview.widget.RecyclerView;

import com.alnevex.myluckyapp.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements Function1 {
    public final MainActivity activity;
    public final FloatingActionButton button;

    public ScrollListener(MainActivity activity, FloatingActionButton button, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    public final int kind;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        FloatingActionButton button = this.button;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The Boolean is unboxed for the branch, so a null value throws
                // NullPointerException.
                Boolean canScroll = (Boolean) value;
                activity.setCanScrollToTop(canScroll);
                if (canScroll) {
                    // The button given to the constructor must not be null; checkNotNull throws
                    // otherwise, in both the show and hide paths.
                    Intrinsics.checkNotNull(button);
                    button.show();
                } else {
                    Intrinsics.checkNotNull(button);
                    button.hide();
                }
                return unit;
            }
            default: {
                // The clicked button from the argument is only cast; the constructor's button is
                // the one hidden below.
                FloatingActionButton clicked = (FloatingActionButton) value;
                Analytics.logEvent("scroll_to_top");
                // recyclerView must be assigned before a click arrives; otherwise this throws and
                // the button stays visible.
                RecyclerView rv = activity.recyclerView;
                if (rv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // The scroll is skipped while layout is suppressed or no layout manager is attached. The
                // button is hidden in every case.
                if (!rv.isLayoutSuppressed()) {
                    LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager != null) {
                        // Position 0 is the first adapter item, the top of the list.
                        rv.smoothScrollToPosition(0);
                    }
                }
                Intrinsics.checkNotNull(button);
                button.hide();
                return unit;
            }
        }
    }
}

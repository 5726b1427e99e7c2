package app.provider;

import analytics.Analytics;

import androidx.recyclerview.widget.RecyclerView;

import animation.FabAnimator;

import com.alnevex.myluckyapp.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.measurement.bridge.Q_2;

/**
 * Kind 0 reacts to changes in scroll state by showing or hiding the button. Any other kind handles
 * a click on the button by scrolling to the top.
 */
public final class ScrollListener implements R6.l_2 {
    public final MainActivity activity;
    public final FloatingActionButton button;

    public ScrollListener(MainActivity activity, FloatingActionButton button, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    public final int kind;

    @Override
    public final Object i(Object value) {
        D6.m_2 unit = D6.m_2.a;
        FloatingActionButton button = this.button;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Boolean canScroll = (Boolean) value;
                // The latest value is stored on the activity. true shows the button and false
                // hides it.
                activity.canScrollToTop = canScroll;
                if (canScroll) {
                    S6.i_2.c(button);
                    FabAnimator.show(button);
                } else {
                    S6.i_2.c(button);
                    FabAnimator.hide(button);
                }
                return unit;
            }
            default: {
                FloatingActionButton clicked = (FloatingActionButton) value;
                int index = MainActivity.DEFAULT_INDEX;
                Analytics.logClick("scroll_to_top");
                RecyclerView rv = activity.recyclerView;
                if (rv == null) {
                    S6.i_2.j("recyclerView");
                    throw null;
                }
                // The scroll is skipped while rv.U is set or no layout manager is attached. The
                // button is hidden in every case.
                if (!rv.U) {
                    Q_2 layoutManager = rv.L;
                    if (layoutManager != null) {
                        layoutManager.y0(rv, 0);
                    }
                }
                S6.i_2.c(button);
                FabAnimator.hide(button);
                return unit;
            }
        }
    }
}

/*
 * Forwards each click to the owning SpinHapticHandler by calling its invoke with the clicked view;
 * every initialIndex value leads to that same call.
 */
package app.wheel.spin;

import android.view.View;

import com.alnevex.myluckyapp.wheel.WheelActivity;

public final class WheelClickListener implements View.OnClickListener {
    public final int initialIndex;
    public final SpinHapticHandler owner;

    public WheelClickListener(SpinHapticHandler spinHapticHandler, int i) {
        this.initialIndex = i;
        this.owner = spinHapticHandler;
    }

    @Override
    public final void onClick(View view) {
        SpinHapticHandler handler = this.owner;
        // Branches 0, 1 and default are identical, so the index does not change behaviour.
        switch (this.initialIndex) {
            case 0: {
                int index = WheelActivity.initialIndex;
                handler.invoke(view);
                return;
            }
            case 1: {
                int index = WheelActivity.initialIndex;
                handler.invoke(view);
                return;
            }
            default: {
                int index = WheelActivity.initialIndex;
                handler.invoke(view);
                return;
            }
        }
    }
}

// Stand-in for R8-merged Runnables of androidx.browser's callback wrapper, posted by
// app/customtabs/CustomTabsCallbackStub: kind 1 onWarmupCompleted, 3 onMinimized, 0 onUnminimized, and
// the five-int form onActivityLayout.
package app.customtabs;

import android.os.Bundle;

/**
 * A layout array, set only by the five-int constructor, takes precedence over kind; any kind other
 * than 1 or 3, not just 0, reports onUnminimized.
 */
public final class BundleTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final int kind;
    public final int[] layout;

    public BundleTask(CustomTabsCallbackStub stub, Bundle extras, int kind) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
        this.layout = null;
    }

    public BundleTask(CustomTabsCallbackStub stub, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.stub = stub;
        this.extras = extras;
        this.kind = -1;
        this.layout = new int[] {left, top, right, bottom, state};
    }

    @Override
    public void run() {
        CustomTabsCallback callback = stub.callback;
        if (layout != null) {
            callback.onActivityLayout(layout[0], layout[1], layout[2], layout[3], layout[4], extras);
        } else if (kind == 1) {
            callback.onWarmupCompleted(extras);
        } else if (kind == 3) {
            callback.onMinimized(extras);
        } else {
            callback.onUnminimized(extras);
        }
    }
}

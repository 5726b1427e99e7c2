// Stand-in for the Runnable of androidx.browser's callback wrapper that reports onActivityResized,
// posted by app/customtabs/CustomTabsCallbackStub.
package app.jobs;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class IntIntBundleTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int height;
    public final int width;
    public final Bundle extras;

    public IntIntBundleTask(CustomTabsCallbackStub stub, int height, int width, Bundle extras) {
        this.stub = stub;
        this.height = height;
        this.width = width;
        this.extras = extras;
    }

    @Override
    public void run() {
        stub.callback.onActivityResized(height, width, extras);
    }
}

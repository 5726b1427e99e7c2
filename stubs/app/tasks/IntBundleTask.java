// Stand-in for an R8-merged Runnable of androidx.browser's callback wrapper (kind 6): onNavigationEvent,
// posted by app/customtabs/CustomTabsCallbackStub.
package app.tasks;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class IntBundleTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int event;
    public final Bundle extras;
    public final int kind;

    public IntBundleTask(CustomTabsCallbackStub stub, int event, Bundle extras, int kind) {
        this.stub = stub;
        this.event = event;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        stub.callback.onNavigationEvent(event, extras);
    }
}

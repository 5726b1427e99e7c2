// Stand-in for an R8-merged Runnable of androidx.browser's callback wrapper (kind 26):
// onMessageChannelReady, posted by app/customtabs/CustomTabsCallbackStub.
package app.work;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class BundleFlagTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final int kind;

    public BundleFlagTask(CustomTabsCallbackStub stub, Bundle extras, int kind, boolean unused) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        stub.callback.onMessageChannelReady(extras);
    }
}

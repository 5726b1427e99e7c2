// Stand-in for an R8-merged Runnable of androidx.browser's callback wrapper: kind 0 extraCallback, kind 1
// onPostMessage, posted by app/customtabs/CustomTabsCallbackStub.
package app.customtabs;

import android.os.Bundle;

public final class StringBundleTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String text;
    public final Bundle extras;
    public final int kind;

    public StringBundleTask(CustomTabsCallbackStub stub, String text, Bundle extras, int kind) {
        this.stub = stub;
        this.text = text;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            stub.callback.extraCallback(text, extras);
        } else {
            stub.callback.onPostMessage(text, extras);
        }
    }
}

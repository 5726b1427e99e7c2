// Stand-in for the Runnable of androidx.browser's callback wrapper that reports
// onRelationshipValidationResult, posted by app/customtabs/CustomTabsCallbackStub.
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Reads stub.callback only when run, so the callback set at run time gets the result.
 */
public final class UriTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public UriTask(CustomTabsCallbackStub stub, int relation, Uri origin, boolean result, Bundle extras) {
        this.stub = stub;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        stub.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}

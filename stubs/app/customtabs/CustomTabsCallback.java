// Stand-in for androidx.browser's CustomTabsCallback (androidx.browser is not in this build) as
// app/customtabs calls it: the events a Custom Tab reports, each empty until a subclass overrides it.
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public class CustomTabsCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    public Bundle extraCallback(String callbackName, Bundle args) {
        return null;
    }

    public void onMessageChannelReady(Bundle extras) {
    }

    public void onPostMessage(String message, Bundle extras) {
    }

    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
    }

    public void onActivityResized(int height, int width, Bundle extras) {
    }

    public void onWarmupCompleted(Bundle extras) {
    }

    public void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras) {
    }

    public void onMinimized(Bundle extras) {
    }

    public void onUnminimized(Bundle extras) {
    }
}

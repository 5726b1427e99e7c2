// Stand-in for androidx.browser's CustomTabsSession (androidx.browser is not in this build) as
// app/customtabs/CustomTabsSessionConnection creates it: the service, the callback and the component.
package app.session;

import android.content.ComponentName;

import app.aidl.ICustomTabsCallback;
import app.aidl.ICustomTabsService;

public final class CustomTabsSession {
    public final ICustomTabsService service;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;

    public CustomTabsSession(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }
}

// Stand-in for androidx.browser's android.support.customtabs.ICustomTabsCallback (androidx.browser is not
// in this build) as app/customtabs/CustomTabsCallbackStub implements it: the binder interface and its
// descriptor.
package app.aidl;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}

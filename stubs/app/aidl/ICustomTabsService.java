// Stand-in for androidx.browser's android.support.customtabs.ICustomTabsService (androidx.browser is not
// in this build) as app/customtabs reads it: the binder interface and its descriptor.
package app.aidl;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}

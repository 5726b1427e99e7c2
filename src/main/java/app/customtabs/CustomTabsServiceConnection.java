/*
 * Bridges the binding of a Custom Tabs service to a session-ready hook. When the service connects,
 * the raw IBinder becomes an ICustomTabsService, which is handed to the subclass together with the
 * component name. applicationContext has to be set before the binding completes.
 */
package app.customtabs;

import app.aidl.ICustomTabsService;
import app.aidl.ICustomTabsServiceProxy;
import app.aidl.Constants;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context applicationContext;

    public abstract void onSessionReady(CustomTabsSessionConnection customTabsSessionConnection);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ICustomTabsService iCustomTabsService;
        // Enforces the required order: the context must be assigned before the system delivers
        // this callback.
        if (this.applicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        // Reading the constant forces its class to be initialized.
        int value = Constants.VALUE;
        // A null binder yields a null service, which is still passed on to onSessionReady.
        if (iBinder == null) {
            iCustomTabsService = null;
        } else {
            // A binder from the same process returns the service object itself; any other binder
            // is wrapped in a proxy that forwards calls to it.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) {
                ICustomTabsServiceProxy iCustomTabsServiceProxy = new ICustomTabsServiceProxy();
                iCustomTabsServiceProxy.remote = iBinder;
                iCustomTabsService = iCustomTabsServiceProxy;
            } else {
                iCustomTabsService = (ICustomTabsService) queryLocalInterface;
            }
        }
        onSessionReady(new CustomTabsSessionConnection(iCustomTabsService, componentName));
    }
}

/*
 * Holds a connected Custom Tabs service and the component it came from. It finds a browser package
 * that offers the service and opens sessions whose callbacks come back through a
 * CustomTabsCallbackStub.
 */
package app.customtabs;

import app.aidl.ICustomTabsService;
import app.aidl.ICustomTabsServiceProxy;
import app.session.CustomTabsSession;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomTabsSessionConnection {
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsSessionConnection(ICustomTabsService iCustomTabsService, ComponentName componentName) {
        this.service = iCustomTabsService;
        this.componentName = componentName;
    }

    /**
     * Resolves which activity handles a plain http VIEW intent, then checks whether that package
     * also exposes a service for the Custom Tabs action. It returns that package name, or null
     * when no handler resolves or the handler has no such service.
     */
    public static String getCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List list = new ArrayList<>();
        ResolveInfo resolveInfo = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        // Only the default browser is checked for Custom Tabs support.
        if (resolveInfo != null) {
            String defaultPackage = resolveInfo.activityInfo.packageName;
            // The list is empty at this point, so it ends up holding just the default package.
            ArrayList withDefault = new ArrayList<>(list.size() + 1);
            withDefault.add(defaultPackage);
            list = withDefault;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String packageName = (String) iterator.next();
            serviceIntent.setPackage(packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
        return null;
    }

    /**
     * Registers a new callback stub with the service. It returns a session built from that
     * service, stub and component only when the service accepts, and null when the service refuses
     * or the remote call fails.
     */
    public final CustomTabsSession newSession(CustomTabsCallback customTabsCallback) {
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(customTabsCallback);
        ICustomTabsService iCustomTabsService = this.service;
        try {
            if (((ICustomTabsServiceProxy) iCustomTabsService).newSession(customTabsCallbackStub)) {
                return new CustomTabsSession(iCustomTabsService, customTabsCallbackStub, this.componentName);
            }
            return null;
        } catch (RemoteException e) {
            return null;
        }
    }
}

/*
 * Receives Custom Tabs callback calls from another process as a Binder and turns each transaction
 * into work for a CustomTabsCallback. onTransact checks the interface descriptor and reads the
 * arguments for the given code in a fixed order. It then posts a task to a Handler on the main
 * looper, so the callback runs on the main thread rather than on the Binder thread. Code 7 is the
 * exception: it calls extraCallback at once and writes the returned Bundle into the reply.
 */
package app.customtabs;

import app.parcels.DrawableResources;
import app.tasks.IntBundleTask;
import app.jobs.IntIntBundleTask;
import app.aidl.ICustomTabsCallback;
import app.work.BundleFlagTask;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsCallbackStub extends Binder implements ICustomTabsCallback {
    /**
     * May be null; every code still reads its arguments but then posts nothing.
     */
    public final CustomTabsCallback callback;
    /**
     * Bound to the main looper at construction, so posted tasks run on the main thread whichever
     * thread created the stub.
     */
    public final Handler mainHandler;

    public CustomTabsCallbackStub(CustomTabsCallback customTabsCallback) {
        this.callback = customTabsCallback;
        // Registering under the descriptor lets a caller in the same process get this object back
        // from queryLocalInterface instead of going through a proxy.
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override  // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ICustomTabsCallback.DESCRIPTOR;
        int readInt;
        Bundle parcelable;
        // Only codes from 1 to 16777215 are checked against the descriptor; a mismatch makes
        // enforceInterface throw a SecurityException.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // This code lies outside the checked range and is answered with the descriptor alone,
        // without reading any arguments.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        Handler handler = this.mainHandler;
        CustomTabsCallback customTabsCallback = this.callback;
        // Each case must read values in the same order and types the sender wrote them, because
        // one read out of order shifts every later read.
        switch (code) {
            case 2:
                readInt = data.readInt();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new IntBundleTask(this, readInt, parcelable, 6));
                }
                return true;
            case 3:
                String readString = data.readString();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new StringBundleTask(this, readString, parcelable, 0));
                }
                return true;
            case 4:
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleFlagTask(this, parcelable, 26, false));
                }
                // Only codes 4, 5 and 7 write a no-exception header to reply; the other codes
                // leave reply untouched.
                reply.writeNoException();
                return true;
            case 5:
                String stringArg = data.readString();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new StringBundleTask(this, stringArg, parcelable, 1));
                }
                reply.writeNoException();
                return true;
            case 6:
                readInt = data.readInt();
                Uri uri = (Uri) DrawableResources.readParcelable(data, Uri.CREATOR);
                // The boolean travels as an int, and any non-zero value counts as true.
                boolean flag = data.readInt() != 0;
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new UriTask(this, readInt, uri, flag, parcelable));
                }
                return true;
            case 7:
                String callbackName = data.readString();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                // Unlike the other codes, this runs the callback synchronously on the Binder
                // thread, because its return value has to go into reply.
                Bundle extraCallback = customTabsCallback == null ? null : customTabsCallback.extraCallback(callbackName, parcelable);
                reply.writeNoException();
                // The leading 1 or 0 tells the reader whether a Bundle follows; a null result
                // sends only the 0.
                if (extraCallback != null) {
                    reply.writeInt(1);
                    extraCallback.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case 8:
                int firstInt = data.readInt();
                int secondInt = data.readInt();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new IntIntBundleTask(this, firstInt, secondInt, parcelable));
                }
                return true;
            case 9:
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, parcelable, 1));
                }
                return true;
            case 10:
                int first = data.readInt();
                int second = data.readInt();
                int third = data.readInt();
                int fourth = data.readInt();
                int fifth = data.readInt();
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, first, second, third, fourth, fifth, parcelable));
                }
                return true;
            case 11:
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, parcelable, 3));
                }
                return true;
            case 12:
                parcelable = (Bundle) DrawableResources.readParcelable(data, Bundle.CREATOR);
                if (customTabsCallback != null) {
                    handler.post(new BundleTask(this, parcelable, 0));
                }
                return true;
            default:
                // Unknown codes fall back to Binder's default handling, which returns false for
                // codes it does not recognise.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

// Stand-in for the obfuscated binder-proxy base of Google Play services' AIDL proxies, which
// app/parcel/BinderProxy extends: it holds the remote binder and the interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class L5_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public L5_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

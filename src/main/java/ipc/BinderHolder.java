/*
 * A Parcelable whose parcel form is a Binder that routes remote calls back to onCall, which does
 * nothing unless a subclass overrides it.
 */
package ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public RemoteCallback binder;

    public void onCall(int code, Bundle bundle) {
    }

    public static final Creator<BinderHolder> CREATOR = new android.support.v4.media.session.a_2(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Synchronized so concurrent writes create only one BinderStub, which is then reused for
        // every later parcel.
        synchronized (this) {
            if (binder == null) {
                binder = new BinderStub(this);
            }
            parcel.writeStrongBinder(binder.asBinder());
        }
    }
}

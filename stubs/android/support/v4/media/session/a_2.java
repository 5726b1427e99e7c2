// Stand-in for the R8-merged Parcelable.Creator of the support library under this name; kind 21 is
// ResultReceiver's creator (ipc/BinderHolder.CREATOR): it reads the binder back into a BinderHolder.
package android.support.v4.media.session;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ipc.BinderHolder;
import ipc.RemoteCallback;

public final class a_2 implements Parcelable.Creator<BinderHolder> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public BinderHolder createFromParcel(Parcel parcel) {
        BinderHolder holder = new BinderHolder();
        IBinder binder = parcel.readStrongBinder();
        holder.binder = binder == null ? null : (RemoteCallback) binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
        return holder;
    }

    @Override
    public BinderHolder[] newArray(int size) {
        return new BinderHolder[size];
    }
}

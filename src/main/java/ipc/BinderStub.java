/*
 * The Binder side of BinderHolder: it answers the descriptor query and unpacks transaction 1 into
 * an int code and an optional Bundle, passing both to the owner's onCall. Other codes fall through
 * to Binder's default handling.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class BinderStub extends Binder implements RemoteCallback {
    public final BinderHolder owner;
    public static final int CALL_CODE;

    public BinderStub(BinderHolder owner) {
        this.owner = owner;
        attachInterface(this, RemoteCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = RemoteCallback.DESCRIPTOR;
        // Codes from 1 to 16777215 must start with this interface's token; enforceInterface throws
        // SecurityException otherwise.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int callCode = data.readInt();
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // The int before the Bundle flags whether one follows: 0 means null, any other value means
        // a Bundle is read.
        Bundle bundle = (data.readInt() != 0) ? creator.createFromParcel(data) : null;
        BinderHolder holder = this.owner;
        holder.getClass();
        holder.onCall(callCode, bundle);
        // True is returned after onCall whatever it does, so the transaction counts as handled.
        return true;
    }

    static {
        CALL_CODE = 0;
    }
}

// Stand-in for androidx.browser's ICustomTabsService.Stub.Proxy (private there) as app/customtabs uses
// it: the remote binder, and newSession, transaction 3 of the service with the callback binder.
package app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ICustomTabsServiceProxy implements ICustomTabsService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback.asBinder());
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

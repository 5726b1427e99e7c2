// Stand-in for Play Core's AIDL Stub base (obfuscated in the library) that app/flow/BaseCallHandler
// extends: a Binder that is its own interface.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class StubBase extends Binder implements IInterface {
    public final int flags;

    protected StubBase(int flags) {
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

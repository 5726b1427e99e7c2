// Stand-in for androidx.core's android.support.v4.os.IResultReceiver as ipc/BinderHolder and BinderStub
// use it: the binder interface with its descriptor (the real interface keeps the descriptor private in
// its Stub).
package ipc;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}

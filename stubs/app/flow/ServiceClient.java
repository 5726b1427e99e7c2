// Stand-in for Play Core's service connection manager (obfuscated in the library), whose tasks
// app/flow/ConnectTask and UnbindTask are. The Play Store service itself is not rebuilt: a call runs
// when a service is bound, and otherwise fails with a RemoteException.
package app.flow;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import logging.TagLogger;
import remote.RemoteCall;

public class ServiceClient {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> callbacks = new ArrayList<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final TagLogger log;
    public final Context context;
    public IInterface service;
    public ServiceConnection serviceConnection;
    public boolean connected;
    public IBinder.DeathRecipient deathRecipient;

    public ServiceClient(Context context, TagLogger log) {
        this.context = context;
        this.log = log;
    }

    public static void startConnection(ServiceClient client, RemoteCall call) {
        if (client.service != null) {
            call.run();
        } else if (call.callback != null) {
            call.callback.trySetException(new RemoteException("Service not bound."));
        }
    }

    public void disconnect() {
        synchronized (lock) {
            for (TaskCompletionSource source : callbacks) {
                source.trySetException(new RemoteException("Service disconnected."));
            }
            callbacks.clear();
        }
    }
}

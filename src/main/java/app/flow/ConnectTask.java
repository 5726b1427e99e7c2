/*
 * Connect step run as a CallbackTask: under the owner's lock it adds resultCallback to
 * owner.callbacks, attaches a completion listener built from owner, 25 and that callback, counts
 * one more user in connectionCount, and starts the connection with config.
 */
package app.flow;

import listeners.ServiceTask;

import remote.RemoteCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends CallbackTask {

    public final ServiceClient owner;
    public final TaskCompletionSource resultCallback;
    public final RemoteCall config;

    public ConnectTask(ServiceClient owner, TaskCompletionSource callback, TaskCompletionSource resultCallback, RemoteCall config) {
        super(callback);
        this.resultCallback = resultCallback;
        this.config = config;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        synchronized (owner.lock) {
            owner.callbacks.add(resultCallback);
            resultCallback.getTask().addOnCompleteListener(new ServiceTask(owner, 25, resultCallback));

            // getAndIncrement returns the old count, so the message is logged when an earlier call
            // already holds the connection; startConnection runs in both cases.
            if (owner.connectionCount.getAndIncrement() > 0) {
                owner.log.info("Already connected to the service.");
            }

            ServiceClient.startConnection(owner, config);
        }
    }
}

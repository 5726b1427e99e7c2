// Stand-in for Play Core's completion listener of a service call (obfuscated in the library): when the
// call's task completes, its source leaves the client's list of ongoing calls.
package listeners;

import app.flow.ServiceClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceTask implements OnCompleteListener {
    public final ServiceClient owner;
    public final int kind;
    public final TaskCompletionSource source;

    public ServiceTask(ServiceClient owner, int kind, TaskCompletionSource source) {
        this.owner = owner;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (owner.lock) {
            owner.callbacks.remove(source);
        }
    }
}

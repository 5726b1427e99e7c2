/*
 * Runnable that calls the subclass's execute and passes any Exception it throws to the optional
 * TaskCompletionSource, so the exception does not escape run.
 */
package app.flow;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackTask implements Runnable {

    public final TaskCompletionSource callback;

    public CallbackTask(TaskCompletionSource callback) {
        this.callback = callback;
    }

    public CallbackTask() {
        this.callback = null;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception ex) {
            // With the no-argument constructor callback is null and the exception is dropped.
            TaskCompletionSource callback = this.callback;
            if (callback != null) {
                callback.setException(ex);
            }
        }
    }

    public abstract void execute();
}

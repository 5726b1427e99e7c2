package app.flow;

import tasks.TaskSource;

public abstract class CallbackTask implements Runnable {

    public final TaskSource callback;

    public CallbackTask(TaskSource callback) {
        this.callback = callback;
    }

    public CallbackTask() {
        this.callback = null;
    }

    @Override
    public final void run() {
        // An exception from execute goes to the callback. With no callback it is not reported at
        // all, and an Error is not caught.
        try {
            execute();
        } catch (Exception ex) {
            TaskSource callback = this.callback;
            if (callback != null) {
                callback.setException(ex);
            }
        }
    }

    public abstract void execute();
}

package app.verification2;

import app.tasks.TaskSource;

/**
 * Runs execute and routes any exception to the callback when one is set, so a failure never
 * escapes run.
 */
public abstract class CallbackRunnable implements Runnable {

    public final TaskSource callback;

    public abstract void execute();

    public CallbackRunnable() {
        this.callback = null;
    }

    public CallbackRunnable(TaskSource cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.setException(e);
            }
        }
    }
}

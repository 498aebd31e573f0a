/*
 * Runs execute and, when built with a TaskCompletionSource, routes any Exception into it; without
 * one the exception is dropped.
 */
package app.verification2;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class CallbackRunnable implements Runnable {

    public final TaskCompletionSource callback;

    public abstract void execute();

    public CallbackRunnable() {
        this.callback = null;
    }

    public CallbackRunnable(TaskCompletionSource cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (this.callback != null) {
                // setException throws IllegalStateException if the task is already completed.
                this.callback.setException(e);
            }
        }
    }
}

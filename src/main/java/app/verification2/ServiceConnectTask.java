/*
 * Under the manager's lock, registers a caller's completion source, counts the call and binds to
 * the service to run the pending request. Exceptions from execute go to the first completion
 * source through CallbackRunnable.
 */
package app.verification2;

import app.dispatch5.ResumeCallback;
import response.PendingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends CallbackRunnable {

    public final ServiceConnectionManager owner;
    public final TaskCompletionSource listener;
    public final PendingRequest connection;

    public ServiceConnectTask(ServiceConnectionManager manager, TaskCompletionSource cb, TaskCompletionSource cb1, PendingRequest request) {
        super(cb);
        this.owner = manager;
        this.listener = cb1;
        this.connection = request;
    }

    @Override
    public final void execute() {
        synchronized (this.owner.lock) {
            ServiceConnectionManager manager = this.owner;
            TaskCompletionSource cb = this.listener;
            manager.pendingTasks.add(cb);
            // A ResumeCallback with 17, the manager and this listener runs when the listener's
            // task completes.
            cb.getTask().addOnCompleteListener(new ResumeCallback(17, this.owner, this.listener));
            // getAndIncrement returns the old count, so 1 logs and becomes 2; bindAndRun runs
            // either way.
            if (this.owner.activeCalls.getAndIncrement() > 0) {
                this.owner.logger.logInfo("Already connected to the service.");
            }
            ServiceConnectionManager.bindAndRun(this.owner, this.connection);
        }
    }
}

/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor by handing it
 * one TaskRunner that drains the shared queue. State moves IDLE to QUEUING during submission,
 * QUEUED once accepted, RUNNING while draining, then back to IDLE; runCount shows whether a runner
 * has started.
 */
package async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public RunState state;
    public long runCount;
    public final TaskRunner runner;
 public SequentialExecutor(Executor executor) {
        this.runner = new TaskRunner(this, 1);
        this.state = RunState.IDLE;
        this.runCount = 0;
        if (null != executor) {
            this.delegate = executor;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public final void execute(Runnable task) {
        if (null == task) {
            throw new NullPointerException();
        }
        long j;
        Runnable guardedTask;
        synchronized (this.queue) {
            // An accepted or active runner will poll this task later, so no new submission is
            // needed.
            if (this.state == RunState.RUNNING || this.state == RunState.QUEUED) {
                this.queue.add(task);
                return;
            }
            j = this.runCount;
            // A fresh wrapper gives this submission its own identity, so removeLastOccurrence
            // below removes exactly it.
            guardedTask = new PriorityRunnable(task, 0);
            this.queue.add(guardedTask);
            this.state = RunState.QUEUING;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                boolean removed = (this.state != RunState.IDLE && this.state != RunState.QUEUING) || !this.queue.removeLastOccurrence(guardedTask) ? false : true;
                // A rejection is rethrown only if the task was pulled back out; if a runner
                // already took it, it will run, so the rejection is swallowed. Other failures
                // always propagate.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state == RunState.QUEUING) {
            synchronized (this.queue) {
                // If runCount has moved, e.g. from 5 to 6, the runner has already started and owns
                // the state.
                if (this.runCount == j && this.state == RunState.QUEUING) {
                    this.state = RunState.QUEUED;
                }
            }
        }
    }

}

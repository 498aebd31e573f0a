package app.ratelimit;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that accepts a task together with the executor that should run it.
 */
public interface ExecutorFuture extends Future {
    /**
     * Hands a task and the executor for it to this future.
     *
     * @param   task
     *          A Runnable task.
     * @param   executor
     *          A Java Executor used to run the task.
     */
    void execute(final Runnable task, final Executor executor);
}

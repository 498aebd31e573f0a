/*
 * Static helpers for reading and chaining futures. getDoneResult asserts that a future has
 * finished and then reads it through getUninterruptibly, which keeps calling get() through
 * interrupts and restores the thread's interrupt flag afterwards. Checked exceptions from get()
 * leave through rethrow without a throws clause. addCallback and transform register runnables on a
 * future with an executor: a type-0 TaskRunnable that hands the outcome to a wrapper around the
 * listener, or a FrameThread that is returned to the caller.
 */
package app.tasks;

import app.core.DialogController;

import app.paywall.CompletableFutures;
import app.paywall.ParcelWriter;
import app.paywall.StateChecks;

import app.ratelimit.ExecutorFuture;

import com.zoho.sdk.vault.util.ResultCallback;
import futures.ResultExtractor;

import async.CoroutineContextA;
import async.TaskRunner;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import app.scanner.ui.ActivityAction;

public abstract class FutureUtils {
    public static Object getDoneResult(ExecutorFuture future) {
        boolean done = future.isDone();
        // The message string is built on every call, so future.toString() runs even when the
        // future is done.
        StateChecks.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) {
        try {
            // A flag that is set once any get() is interrupted; the loop retries, so the caller
            // blocks until get() returns or throws something else.
            int interrupted = 0;
            while (true) {
                Object value;
                try {
                    value = future.get();
                } catch (InterruptedException e) {
                    interrupted = 1;
                    continue;
                } catch (Throwable e) {
                    if (interrupted != 0) {
                        // Restores the interrupt swallowed earlier before propagating, so callers
                        // still see that the thread was interrupted.
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
                return value;
            }
        } catch (Throwable undeclared) {
            // Lets ExecutionException escape undeclared; TaskRunnable case 0 catches it by relying
            // on this.
            throw rethrow(undeclared);
        }
    }

    public static ImmediateFuture immediateValue(Object value) {
        // Every null value shares the NULL_RESULT instance instead of allocating a new future.
        if (value == null) {
            return ImmediateFuture.NULL_RESULT;
        }
        return new ImmediateFuture(value, 0);
    }

    public static ExecutorFuture toSafeFuture(ExecutorFuture future) {
        // Throws NullPointerException early for a null future.
        future.getClass();
        if (future.isDone()) {
            return future;
        }
        // Only unfinished futures are wrapped; a done future is returned as is.
        return CompletableFutures.create(new ActivityAction(future, 1));
    }

    public static void addCallback(boolean attachToParent, ExecutorFuture future, ResultCallback listener, CoroutineContextA executor) {
        future.getClass();
        listener.getClass();
        executor.getClass();
        DialogController wrapper = new DialogController(listener, 7);
        future.execute(new TaskRunnable(0, future, wrapper), executor);
        // When requested, also registers a TaskRunner on the listener's extractor with the default
        // context; this is skipped silently if the extractor is null.
        if (attachToParent) {
            TaskRunner runner = new TaskRunner(future, 2);
            CoroutineContextA context = ParcelWriter.getDefault();
            ResultExtractor extractor = listener.extractor;
            if (extractor != null) {
                extractor.addListener(runner, context);
            }
        }
    }

    public static FrameThread transform(ExecutorFuture future, ClickHandler function, Executor executor) {
        // The FrameThread is registered on the future with the given executor and returned, so the
        // caller holds the derived future.
        FrameThread transformed = new FrameThread(function, future);
        future.execute(transformed, executor);
        return transformed;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

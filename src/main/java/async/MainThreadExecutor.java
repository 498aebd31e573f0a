/*
 * Routes each command by its kind code to one of several targets: a handler on the main looper, a
 * two-thread pool, or a caller-supplied Handler or object. The constructor fixes kind and target
 * together, and execute casts target by kind, so a mismatched pair given to the two-argument
 * constructor fails with ClassCastException on the first execute.
 */
package async;

import app.feature.LooperHandler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    public static volatile MainThreadExecutor instance = null;

    public MainThreadExecutor(int kind) {
        this.kind = kind;

        // Kind 1 gets a main-looper handler; every other code gets a pool of two threads.
        switch (kind) {
            case 1: {
                this.target = new LooperHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                break;
            }
            default: {
                this.target = Executors.newFixedThreadPool(2, Executors.defaultThreadFactory());
                break;
            }
        }
    }

    public MainThreadExecutor(Handler handler) {
        this.kind = 3;
        if (null != handler) {
            this.target = handler;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * No checks here: the target's type must match the branch execute picks for this kind.
     */
    public MainThreadExecutor(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0: {
                ((ExecutorService) this.target).execute(command);
                break;
            }
            case 1:{
                ((LooperHandler) this.target).post(command);
                break;
            }
            case 2: {
                ((LooperHandler) this.target).post(command);
                break;
            }
            case 3: {
                if (null == command) {
                    throw new NullPointerException("runnable");
                }
                Handler handler = (Handler) this.target;
                // Handler.post returns false when its looper is exiting; that becomes a rejection
                // so callers learn the command will never run.
                if (!handler.post(command)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }
            default: {
                ((Handler) this.target).post(command);
                break;
            }
        }
    }
}

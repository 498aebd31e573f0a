/*
 * Runs commands in the way the constructor chose: on one maximum-priority thread, on a supplied
 * ExecutorService with task exceptions caught, or posted to a handler on a given looper.
 */
package async;

import android.os.Looper;

import app.feature.LooperHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutor implements Executor {
    public final int kind;
    public final Object executor;

    public static volatile ThreadExecutor instance = null;
    public ThreadExecutor() {
        this.kind = 0;
        // One thread, so commands run one after another in submission order.
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    }

    public ThreadExecutor(ExecutorService executors) {
        this.kind = 1;
        this.executor = executors;
    }

    public ThreadExecutor(Looper looper) {
        this.kind = 2;
        this.executor = new LooperHandler(looper, 2);
    }
    @Override
    public final void execute(Runnable command) {
        switch(kind){
            case 0:
                ((ExecutorService)executor).execute(command);
                break;
            case 1:
                ((ExecutorService)executor).execute(new PriorityRunnable(command,1));
                break;
            default:
                ((LooperHandler) executor).post(command);
                break;
        }
    }
}

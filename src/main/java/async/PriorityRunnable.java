/*
 * Wraps a task and lets kind decide how it runs: plainly, with exceptions caught, or at background
 * thread priority.
 */
package async;

import app.paywall.LogTags;

import android.os.Process;
import android.util.Log;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable task;
    public PriorityRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                task.run();
                return;
            }
            case 1:{
                // Only Exception is caught, so the executor thread survives a failing task while
                // Errors still propagate.
                try {
                    task.run();
                } catch (Exception e) {
                    Log.isLoggable(LogTags.tagFor("Executor"), Log.ERROR);
                }
                return;
            }
            case 2:{
                // This applies to the current thread and stays set for anything it runs
                // afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            }
            default:{
                task.run();
                return;
            }
        }
    }
}

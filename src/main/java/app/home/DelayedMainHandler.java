package app.home;

import android.os.Handler;
import android.os.Looper;

import app.core.DebouncedRunnable;

public final class DelayedMainHandler {
    /**
     * Holds the last scheduled task, so a newer call can cancel it. It is only safe to use on the
     * main thread.
     */
    public static DebouncedRunnable pendingTask;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    // Drops the task still waiting and runs the new one a second later on the main thread.
    public static void schedule(Runnable runnable) {
        DebouncedRunnable debouncedRunnable = pendingTask;
        Handler mainHandler = handler;
        if (debouncedRunnable != null) {
            mainHandler.removeCallbacks(debouncedRunnable);
        }
        DebouncedRunnable debouncedRunnable2 = new DebouncedRunnable(runnable, 24);
        pendingTask = debouncedRunnable2;
        mainHandler.postDelayed(debouncedRunnable2, 1000L);
    }
}

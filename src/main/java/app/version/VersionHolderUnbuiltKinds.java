package app.version;

import app.verification2.CallbackRunnable;
import app.tasks.PendingTask;
import app.tasks.TaskCallback;
import com.google.android.gms.tasks.TaskExecutors;

/** Kinds of VersionHolder that no code in the app builds: the ML Kit task queue (kind 29, a PendingTask) that only
 * CallbackAdapter's default for vision/mlkit's MobileVisionBase (outside the build) builds, with its addCallback.
 * They stay out of the build (README). */
final class VersionHolderUnbuiltKinds {
    Object invoke(int kind) {
        // Kind 27 leaves target null, 29 makes a new PendingTask, and any other kind makes an
        switch (kind) {
            case 29:
                this.target = new PendingTask();
                return;
        } // end of switch
        return null;
    }

    public void addCallback(TaskCallback callback) {
        // The listener runs on the main-thread executor, so callbacks may touch UI.
        CallbackRunnable runnable = new CallbackRunnable(callback, 26);
        java.util.concurrent.Executor executor = TaskExecutors.MAIN_THREAD;
        ((PendingTask) this.target).addListener(executor, runnable);
    }
}

package app.core;

/**
 * A task handed to a main-thread handler under its own identity, so the handler can drop it again
 * (removeCallbacks) before it runs. Kind 24 is DelayedMainHandler's debounced task: one run runs
 * the wrapped task.
 */
public final class DebouncedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DebouncedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                ((Runnable) this.target).run();
                return;
            default:
                return;
        }
    }
}

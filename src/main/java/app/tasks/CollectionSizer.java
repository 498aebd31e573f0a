package app.tasks;

import kotlin.jvm.functions.Function0;

/**
 * A function handed to an API that takes a Runnable (RoomDatabase.runInTransaction): kind 1 runs
 * the function and drops its result.
 */
public final class CollectionSizer implements Runnable {
    public final Object target;
    public final int kind;

    public CollectionSizer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                throw new IllegalStateException("CollectionSizer kind " + this.kind);
        }
    }
}

package app.coroutines;

import kotlinx.coroutines.CancellableContinuation;

/** Renamed name for kotlinx.coroutines' CancellableContinuation; each member hands on to it. */
public final class Waiter {
    public final CancellableContinuation continuation;

    public Waiter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public boolean isActive() {
        return this.continuation.isActive();
    }

    public void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}

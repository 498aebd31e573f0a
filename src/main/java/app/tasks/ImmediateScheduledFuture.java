/*
 * A future that is already complete and also satisfies ScheduledFuture: its delay is always zero,
 * and it orders before every other Delayed.
 */
package app.tasks;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFuture implements ScheduledFuture {
    @Override
    public final int compareTo(Object other) {
        // A non-Delayed argument throws ClassCastException.
        Delayed delayed = (Delayed) other;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0L;
    }

    public ImmediateScheduledFuture(Object value, int kind) {
        super(value, kind);
    }
}

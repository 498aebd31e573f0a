package app.ratelimit;

import app.verification2.CallbackAdapter;

/**
 * Holds the limiter state. RateLimiter casts to this class and reads and writes these fields while
 * holding getLock().
 */
public final class SmoothRateLimiter extends RateLimiter {
    /** Time in microseconds at which the next permit can be handed out. */
    public long nextFreeTicketMicros;

    /** The currently stored permits. */
    public double storedPermits;

    /** The maximum number of permits that can be stored. */
    public double maxPermits;

    /** The interval in microseconds between two permits. */
    public double stableIntervalMicros;

    public SmoothRateLimiter(final CallbackAdapter stopwatch) {
        super(stopwatch);
    }

}

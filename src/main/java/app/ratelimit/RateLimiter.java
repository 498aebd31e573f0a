package app.ratelimit;

import app.timing.Platform;
import app.timing.StopwatchState;
import app.verification2.CallbackAdapter;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Controls the rate of method invocations.
 */
public abstract class RateLimiter {
    /**
     * Created lazily by getLock(); volatile so a thread that reads it without locking sees a fully
     * constructed object.
     */
    public volatile Object lock;
    public final CallbackAdapter stopwatch;

    /**
     * Instantiates a new rate limiter with an associated stopwatch.
     *
     * It is used to keep track of passage of time.
     *
     * @param   stopwatch
     *          {@link CallbackAdapter} used to keep track of passage of time.
     */
    public RateLimiter(final CallbackAdapter stopwatch) {
        this.stopwatch = stopwatch;
    }

    /**
     * Factory method function that is used to construct a {@link SmoothRateLimiter} instance.
     *
     * @param   permitsPerSecond
     *          The number of permits handed out per second; must be positive.
     *
     * @return  a {@link SmoothRateLimiter} instance.
     */
    public static SmoothRateLimiter create(final double permitsPerSecond) {
        // Stays 0 when the stopwatch is not running, so "now" then counts as time zero.
        long elapsedNanos = 0L;
        final CallbackAdapter stopwatch = new CallbackAdapter(4);
        final SmoothRateLimiter rateLimiter = new SmoothRateLimiter(stopwatch);
        rateLimiter.nextFreeTicketMicros = 0L;

        // Rejects zero, negative and NaN rates before any field depends on them.
        if (!(permitsPerSecond > 0.0 && !Double.isNaN(permitsPerSecond))) {
            throw new IllegalArgumentException("rate must be positive");
        }

        // Catch-up and rate change happen under the same lock as reserve(), so no caller sees
        // half-updated fields.
        synchronized (rateLimiter.getLock()) {
            final StopwatchState state = (StopwatchState) stopwatch.target;
            if (state.running) {
                // touch Platform before reading the clock
                final int platformSentinel = Platform.sentinel;
                elapsedNanos = System.nanoTime() - state.startTick;
            }
            final long nowMicros = TimeUnit.MICROSECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS);
            final long nextFreeTicketMicros = rateLimiter.nextFreeTicketMicros;
            // Adds the permits earned since the next free ticket, capped at maxPermits. At 200000
            // µs per permit, 500000 µs past the ticket adds 2.5.
            if (nowMicros > nextFreeTicketMicros) {
                final double newPermits = (nowMicros - nextFreeTicketMicros) / rateLimiter.stableIntervalMicros;
                rateLimiter.storedPermits = Math.min(
                        rateLimiter.maxPermits,
                        rateLimiter.storedPermits + newPermits
                );
                rateLimiter.nextFreeTicketMicros = nowMicros;
            }
            // 5 permits per second gives 1000000 / 5 = 200000 µs per permit.
            rateLimiter.stableIntervalMicros = 1.0 * TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
            final double oldMaxPermits = rateLimiter.maxPermits;
            rateLimiter.maxPermits = permitsPerSecond * 1.0;
            // Stored permits keep their share of the new maximum: 4 of 10 becomes 2 of 5. An old
            // maximum of 0 leaves none stored.
            rateLimiter.storedPermits = oldMaxPermits == Double.POSITIVE_INFINITY
                    ? rateLimiter.maxPermits
                    : oldMaxPermits == 0.0 ? 0.0
                    : rateLimiter.storedPermits * rateLimiter.maxPermits / oldMaxPermits;
        }

        return rateLimiter;
    }

    /**
     * Acquires a permit if it can be obtained within the given timeout, waiting as needed.
     *
     * @return  A boolean flag to indicate whether the permit was acquired before the timeout
     *          would be exceeded.
     */
    public final boolean tryAcquire(final long timeout, final TimeUnit unit) {
        // Negative timeouts count as zero, meaning succeed only without waiting.
        final long timeoutMicros = Math.max(unit.toMicros(timeout), 0L);
        long elapsedNanos = 0L;
        long microsToWait;

        synchronized (this.getLock()) {
            final StopwatchState state = (StopwatchState) this.stopwatch.target;
            if (state.running) {
                // touch Platform before reading the clock
                final int platformSentinel = Platform.sentinel;
                elapsedNanos = System.nanoTime() - state.startTick;
            }
            final long nowMicros = TimeUnit.MICROSECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS);

            // the next free ticket lies beyond the timeout
            if (((SmoothRateLimiter) this).nextFreeTicketMicros - timeoutMicros > nowMicros) {
                return false;
            }

            microsToWait = this.reserve(nowMicros);
        }

        // The sleep runs outside the lock so other callers are not held up while this one waits.
        CallbackAdapter.sleepMicros(microsToWait);

        return true;
    }

    /**
     * A member function that acquires a single permit from this {@link RateLimiter}, blocking
     * until the request can be granted.
     */
    public final void acquire() {
        long microsToWait;

        synchronized (this.getLock()) {
            final StopwatchState state = (StopwatchState) this.stopwatch.target;
            final long elapsedNanos;
            if (state.running) {
                // touch Platform before reading the clock
                final int platformSentinel = Platform.sentinel;
                elapsedNanos = System.nanoTime() - state.startTick;
            } else {
                elapsedNanos = 0L;
            }
            // reserve the permit needed and return the time to wait.
            microsToWait = this.reserve(
                    TimeUnit.MICROSECONDS.convert(elapsedNanos, TimeUnit.NANOSECONDS)
            );
        }

        // sleep for the time needed to acquire the permit.
        CallbackAdapter.sleepMicros(microsToWait);
        TimeUnit.SECONDS.toMicros(1L);
    }

    /**
     * A member function that gets the lock to ensure thread safety.
     *
     * @return  the lock object, created on first use.
     */
    public final Object getLock() {
        // Double-checked creation: the volatile field is read once, and only a missing lock takes
        // the monitor on this.
        Object lock = this.lock;

        // creates the lock, if it is not already present
        if (lock == null) {
            synchronized (this) {
                lock = this.lock;

                if (lock == null) {
                    this.lock = lock = new Object();
                }
            }
        }

        return lock;
    }

    /**
     * A member function that updates the stored permits and the next free ticket time and then
     * returns the time the client needs to wait to acquire one permit.
     *
     * @param   nowMicros
     *          The current elapsed time in microseconds measured by {@link #stopwatch}.
     *
     * @return  time the client needs to wait to acquire one permit.
     */
    public final long reserve(final long nowMicros) {
        final SmoothRateLimiter rateLimiter = (SmoothRateLimiter) this;
        if (nowMicros > rateLimiter.nextFreeTicketMicros) {
            final double newPermits = (nowMicros - rateLimiter.nextFreeTicketMicros) / rateLimiter.stableIntervalMicros;
            rateLimiter.storedPermits = Math.min(rateLimiter.maxPermits, rateLimiter.storedPermits + newPermits);
            rateLimiter.nextFreeTicketMicros = nowMicros;
        }

        // The wait is measured to the ticket as it stood before this request. This permit's own
        // cost moves the ticket, so the next caller waits for it.
        long nextFreeTicketMicros = rateLimiter.nextFreeTicketMicros;
        // At most one stored permit is used; the rest is paid in time. With 0.25 stored and 200000
        // µs per permit, the ticket moves 150000 µs.
        final double storedPermitsToSpend = Math.min(
                1,
                rateLimiter.storedPermits
        );
        final double freshPermits = 1 - storedPermitsToSpend;
        final long waitMicros = (long) (
                freshPermits * rateLimiter.stableIntervalMicros
        );
        final long oldTicketMicros = rateLimiter.nextFreeTicketMicros;
        final long newTicketMicros = oldTicketMicros + waitMicros;
        // saturating addition
        rateLimiter.nextFreeTicketMicros = ((waitMicros ^ oldTicketMicros) < 0L | (oldTicketMicros ^ newTicketMicros) >= 0L)
                ? newTicketMicros
                : Long.MAX_VALUE + ((newTicketMicros >>> 63) ^ 1L);
        rateLimiter.storedPermits -= storedPermitsToSpend;

        // Zero when the ticket is already due.
        return Math.max(nextFreeTicketMicros - nowMicros, 0L);
    }

    /**
     * Describes the stable rate in permits per second.
     */
    @Override
    public final String toString() {
        final double stableRate;
        synchronized (this.getLock()) {
            // Inverse of the interval: 200000 µs gives 5.0.
            stableRate = 1.0 * TimeUnit.SECONDS.toMicros(1L) / ((SmoothRateLimiter) this).stableIntervalMicros;
        }
        // Locale.ROOT keeps the decimal point the same on every device locale.
        return String.format(Locale.ROOT, "RateLimiter[stableRate=%3.1fqps]", stableRate);
    }
}

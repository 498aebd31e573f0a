/*
 * Adapts a Handler-backed task to RunnableScheduledFuture as a one-shot future due at an absolute
 * time in milliseconds. Cancellation, completion and result retrieval go to the SessionManager
 * that FutureFactory builds from this object, the handler and the callable. run invokes the
 * callable and reports to whatever ResultCallback sits in callbackRef. Delay and ordering depend
 * on startTime alone.
 */
package async;

import app.paywall.FutureFactory;
import app.security.AttributeHolder;

import com.zoho.sdk.vault.util.ResultCallback;
import futures.SessionManager;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    /**
     * Starts null; run consumes it with getAndSet, so a stored callback is used at most once.
     */
    public final AtomicReference callbackRef;
    /**
     * Absolute due time in System.currentTimeMillis terms, not a relative delay.
     */
    public final long startTime;
    public final Callable callable;
    public final SessionManager delegate;

    public HandlerScheduledFuture(Handler handler, long startTime, Callable callable) {
        callbackRef =  new AtomicReference<>(null);
        this.startTime = startTime;
        this.callable = callable;
        this.delegate = FutureFactory.create(new AttributeHolder(this, handler, callable, 1));
    }
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }
    @Override
    public final int compareTo(Object o) {
        // A non-Delayed argument throws ClassCastException; entries due sooner sort first.
        Delayed other = (Delayed) o;
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }
    @Override
    public final Object get() throws InterruptedException {
        return delegate.future.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Remaining time, negative once overdue; e.g. startTime of now plus 1500 gives 1500 in
        // MILLISECONDS but 1 in SECONDS, since convert truncates.
        return unit.convert(startTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // Taking and clearing the callback in one atomic step means concurrent or repeated runs
        // call the callable once per stored callback, and not at all when none is set.
        ResultCallback callback = (ResultCallback) this.callbackRef.getAndSet(null);
        if (null != callback) {
            try {
                callback.onResult(this.callable.call());
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    }
    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return delegate.future.get(timeout, timeUnit);
    }
}

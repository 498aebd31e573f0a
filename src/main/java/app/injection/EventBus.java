/*
 * Keeps, for each event class, a map from each handler to the executor that runs it.
 */
package app.injection;

import listeners.ComponentListener;
import app.callbacks2.LifecycleListener;

import app.core2.MultiTransformHandler;

import com.zoho.zennonix.analytics.internal.event.Event;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements LifecycleListener, ComponentListener {
    public final HashMap _subscribers = new HashMap();
    public ArrayDeque _pending = new ArrayDeque();
    public final Executor _defaultExecutor;

    public EventBus(Executor executor) {
        _defaultExecutor = executor;
    }

    /**
     * Registers the handler for {@link Event}, to be run on the default executor.
     */
    public final void subscribe(MultiTransformHandler handler) {
        Executor executor = _defaultExecutor;
        // The lock covers check-then-create, so two threads can't each install a map and lose a
        // handler.
        synchronized (this) {
            // A null default executor fails here, before anything is registered.
            Objects.requireNonNull(executor);
            // The map for Event is created by the first subscribe. It is keyed by handler, so
            // subscribing the same handler again keeps one entry with the latest executor.
            if (!_subscribers.containsKey(Event.class)) {
                _subscribers.put(Event.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) _subscribers.get(Event.class)).put(handler, executor);
        }
    }
}

/*
 * Turns a set of providers into a single set of their values, built on the first get() and then
 * reused.
 */
package app.injection;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects the values of all providers on first access and returns them as an unmodifiable set.
 */
public final class SetProvider implements Provider {
    /**
     * Must be set before the first get(). It is cleared after collection, so the providers can be
     * released.
     */
    public volatile Set providers;
    public volatile Set values;

    @Override
    public final Object get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set collected = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator iterator = providers.iterator();
                        while (iterator.hasNext()) {
                            Object value = ((Provider) iterator.next()).get();
                            // The set is backed by a ConcurrentHashMap, so a provider returning
                            // null throws here. Equal values from two providers appear once.
                            collected.add(value);
                        }
                        values = collected;
                        providers = null;
                    }
                }
            }
        }
        // Every call wraps the same cached set in a new unmodifiable view.
        return Collections.unmodifiableSet(values);
    }
}

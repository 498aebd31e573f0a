/*
 * Caches the first value from a wrapped provider, using double-checked locking so the delegate
 * runs at most once.
 */
package app.injection;

import com.google.firebase.inject.Provider;

/**
 * Decorator class that lazily initializes the underlying instance on first access.
 */
public final class LazyProvider implements Provider {
    /**
     * A private sentinel, so a null from the delegate is cached as a real value and not fetched
     * again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance = LazyProvider.UNINITIALIZED;

    public LazyProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have filled it in
                // meanwhile.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // The delegate is dropped after its one call so it can be garbage-collected.
                    // Later calls never reach it.
                    delegate = null;
                }
            }
        }
        return result;
    }
}

package app.injection;

import app.paywall.Provider2;

/**
 * Decorator class that lazily initializes the underlying instance on first access.
 */
public final class LazyProvider implements Provider2 {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 delegate;
    public volatile Object instance = LazyProvider.UNINITIALIZED;

    public LazyProvider(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The volatile read skips the lock once set. The second read inside the lock stops two
        // threads from both calling the delegate.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    this.instance = result;
                    // Only a successful get drops the delegate. If it throws, a later call
                    // retries.
                    delegate = null;
                }
            }
        }
        return result;
    }
}

/*
 * A Provider2 whose get() simply forwards to a replaceable delegate.
 */
package app.injection;

import context.ContextProvider;

import app.paywall.Provider2;
import app.security.ActivityAction;

public final class CachedProvider implements Provider2 {
    public static final ContextProvider DEFAULT_CACHE = new ContextProvider(20);
    public static final ActivityAction DEFAULT_LIMITER = new ActivityAction(1);

    /**
     * Volatile, so a delegate set on one thread is seen by get() on another. get() throws
     * NullPointerException while it is unset.
     */
    public volatile Provider2 delegate;
    public ContextProvider cache;

    @Override
    public final Object get() {
        return delegate.get();
    }

}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Loading this class registers bindings 1 to 3 for AppContext; apply always throws, passing obj to
 * the error.
 */
public final class SmallErrorRegistry implements Operation {
    public static final SmallErrorRegistry INSTANCE = new SmallErrorRegistry();

    static {
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}

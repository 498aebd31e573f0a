package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Loading this class registers bindings 1 to 7 for AppContext, all in the DEFAULT scope; apply
 * always throws.
 */
public final class ErrorRegistry implements Operation {
    public static final ErrorRegistry INSTANCE = new ErrorRegistry();

    static {
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(5, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(6, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(7, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Loading this class registers bindings 1 to 15 for AppContext, all in the DEFAULT scope; apply
 * always throws.
 */
public final class ExceptionRegistry implements Operation {
    public static final ExceptionRegistry INSTANCE = new ExceptionRegistry();

    static {
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(5, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(6, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(7, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(8, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(9, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(10, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(11, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(12, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(13, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(14, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.pair(AppContext.class, new ServiceBinding(15, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        throw HashUtils.unsupported(obj);
    }
}

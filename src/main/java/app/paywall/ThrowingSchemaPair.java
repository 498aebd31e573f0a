package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Operation whose apply always throws. Loading the class registers two bindings for AppContext,
 * numbered 1 and 2.
 */
public final class ThrowingSchemaPair implements Operation {
    public static final ThrowingSchemaPair INSTANCE = new ThrowingSchemaPair();

    static {
        Class cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        ServiceBinding binding = new ServiceBinding(1, scopeType);
        HashCombiner.register(HashCombiner.entryFor(cls, binding));
        Class cls2 = AppContext.class;
        ScopeType scopeType2 = ScopeType.DEFAULT;
        ServiceBinding binding2 = new ServiceBinding(2, scopeType2);
        HashCombiner.register(HashCombiner.entryFor(cls2, binding2));
    }

    @Override
    public void apply(Object obj, Object obj2) {
        throw HashUtils.createException(obj);
    }
}

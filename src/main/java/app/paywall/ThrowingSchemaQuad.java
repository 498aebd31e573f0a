package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Operation whose apply always throws the exception built from its first argument. Class
 * initialization registers four bindings for AppContext with DEFAULT scope, numbered 1 to 4, once.
 */
public final class ThrowingSchemaQuad implements Operation {
    public static final ThrowingSchemaQuad INSTANCE = new ThrowingSchemaQuad();

    static {
        Class cls = AppContext.class;
        ScopeType scopeType = ScopeType.DEFAULT;
        ServiceBinding binding = new ServiceBinding(1, scopeType);
        HashCombiner.register(HashCombiner.entryFor(cls, binding));
        Class cls2 = AppContext.class;
        ScopeType scopeType2 = ScopeType.DEFAULT;
        ServiceBinding binding2 = new ServiceBinding(2, scopeType2);
        HashCombiner.register(HashCombiner.entryFor(cls2, binding2));
        Class cls3 = AppContext.class;
        ScopeType scopeType3 = ScopeType.DEFAULT;
        ServiceBinding binding3 = new ServiceBinding(3, scopeType3);
        HashCombiner.register(HashCombiner.entryFor(cls3, binding3));
        Class cls4 = AppContext.class;
        ScopeType scopeType4 = ScopeType.DEFAULT;
        ServiceBinding binding4 = new ServiceBinding(4, scopeType4);
        HashCombiner.register(HashCombiner.entryFor(cls4, binding4));
    }

    @Override
    public void apply(Object obj, Object obj2) {
        throw HashUtils.createException(obj);
    }
}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import encoding.Operation;

/**
 * Operation whose apply always throws the exception HashUtils builds from the first argument.
 * Loading the class registers three bindings for AppContext, numbered 1 to 3.
 */
public final class ThrowingSchemaThree implements Operation {
    public static final ThrowingSchemaThree INSTANCE = new ThrowingSchemaThree();

    static {
        // Runs once, at class initialization, before INSTANCE can be used.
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
    }

    @Override
    public void apply(Object obj, Object obj2) {
        throw HashUtils.createException(obj);
    }
}

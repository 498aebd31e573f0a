package app.paywall;

import A.HashCombiner;
import app.paywall.HashUtils;
import z8.Operation;

public final class TypeRegistryA implements Operation {
    public static final TypeRegistryA INSTANCE = new TypeRegistryA();

    @Override
    public final void apply(Object target, Object registry) {
        // Always throws the exception built by HashUtils.unsupported.
        throw HashUtils.unsupported(target);
    }

    static {
        // Runs once at class initialization, after INSTANCE is built, registering AppContext
        // bindings 1 to 4.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(2, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(3, ScopeType.DEFAULT)));
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(4, ScopeType.DEFAULT)));
    }
}

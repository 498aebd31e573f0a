package app.paywall;

import A.HashCombiner;
import app.paywall.HashUtils;
import z8.Operation;

public final class TypeRegistryD implements Operation {
    public static final TypeRegistryD INSTANCE = new TypeRegistryD();

    @Override
    public final void apply(Object target, Object registry) {
        // Always throws the exception built by HashUtils.unsupported.
        throw HashUtils.unsupported(target);
    }

    static {
        // Registers AppContext binding 1 once, at class initialization.
        HashCombiner.register(HashCombiner.bind(AppContext.class, new ServiceBinding(1, ScopeType.DEFAULT)));
    }
}

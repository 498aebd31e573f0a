package app.paywall;

import app.core.HashCombiner;
import encoding.Operation;
import app.paywall.HashUtils;

/**
 * Same shape as the other groups: three AppContext descriptors, ordinals 1 to 3, and an apply that
 * always throws.
 */
public final class BindingsGroupB implements Operation {
    public static final BindingsGroupB INSTANCE = new BindingsGroupB();

    static {
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(1, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(2, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(3, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        // Every call throws, whatever the value or context.
        throw HashUtils.errorFor(value);
    }
}

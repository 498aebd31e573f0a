package app.paywall;

import app.core.HashCombiner;
import encoding.Operation;
import app.paywall.HashUtils;

/**
 * Registers four AppContext descriptors with ordinals 1 to 4 when the class loads; apply is never
 * meant to return normally.
 */
public final class BindingsGroupE implements Operation {
    public static final BindingsGroupE INSTANCE = new BindingsGroupE();

    static {
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(1, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(2, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(3, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(4, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        // Every call throws, whatever the value or context.
        throw HashUtils.errorFor(value);
    }
}

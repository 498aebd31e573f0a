package app.paywall;

import app.core.HashCombiner;
import encoding.Operation;
import app.paywall.HashUtils;

/**
 * Registers three AppContext descriptors with ordinals 1 to 3; apply always throws.
 */
public final class BindingsGroupI implements Operation {
    public static final BindingsGroupI INSTANCE = new BindingsGroupI();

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

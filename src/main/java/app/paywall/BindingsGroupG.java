package app.paywall;

import app.core.HashCombiner;
import encoding.Operation;
import app.paywall.HashUtils;

/**
 * Registers two AppContext descriptors with ordinals 1 and 2; apply always throws.
 */
public final class BindingsGroupG implements Operation {
    public static final BindingsGroupG INSTANCE = new BindingsGroupG();

    static {
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(1, ScopeType.DEFAULT)));
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(2, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        // Every call throws.
        throw HashUtils.errorFor(value);
    }
}

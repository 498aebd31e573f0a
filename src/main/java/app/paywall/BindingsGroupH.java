package app.paywall;

import app.core.HashCombiner;
import encoding.Operation;
import app.paywall.HashUtils;

/**
 * Registers a single AppContext descriptor with ordinal 1; apply always throws.
 */
public final class BindingsGroupH implements Operation {
    public static final BindingsGroupH INSTANCE = new BindingsGroupH();

    static {
        HashCombiner.toDescriptor(HashCombiner.annotate(AppContext.class, new RegistrationInfo(1, ScopeType.DEFAULT)));
    }

    @Override
    public final void apply(Object value, Object context) {
        // Every call throws.
        throw HashUtils.errorFor(value);
    }
}

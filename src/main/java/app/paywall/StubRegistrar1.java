package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers its numbered descriptor once, when the class is loaded.
 */
public final class StubRegistrar1 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar1 INSTANCE = new StubRegistrar1();

    static {

        // Only descriptor 1 is bound, with the default scope, and only once, when the class loads.
        final var output$0 = new RegistrationInfo((int) 1, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$0));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; outCaps is ignored.
        throw HashUtils.createException(token);
    }
}

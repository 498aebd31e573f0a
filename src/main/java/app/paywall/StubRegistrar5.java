package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers its numbered descriptors once, when the class is loaded.
 */
public final class StubRegistrar5 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar5 INSTANCE = new StubRegistrar5();

    static {

        // Descriptors 1 and 2 are bound in order under the default scope, once at class load.
        final var output$0 = new RegistrationInfo((int) 1, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$0));

        final var output$1 = new RegistrationInfo((int) 2, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$1));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; the exception is built from the token only.
        throw HashUtils.createException(token);
    }
}

package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers its numbered descriptors once, when the class is loaded.
 */
public final class StubRegistrar4 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar4 INSTANCE = new StubRegistrar4();

    static {

        // Descriptors 1 to 3 are bound in order under the default scope, once at class load.
        final var output$0 = new RegistrationInfo((int) 1, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$0));

        final var output$1 = new RegistrationInfo((int) 2, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$1));

        // Third and last bind under the same RegistryKey token.
        final var output$2 = new RegistrationInfo((int) 3, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$2));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; outCaps is ignored.
        throw HashUtils.createException(token);
    }
}

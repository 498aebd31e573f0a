package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers its numbered descriptors once, when the class is loaded.
 */
public final class StubRegistrar2 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar2 INSTANCE = new StubRegistrar2();

    static {

        // Descriptor numbers run 1 and 2 in order, all with the default scope, bound to
        // RegistryKey.
        final var output$0 = new RegistrationInfo((int) 1, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$0));

        // A second bind under the same class token; whether it replaces or adds to number 1 rests
        // on HashCombiner.
        final var output$1 = new RegistrationInfo((int) 2, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$1));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Every call throws what createException builds from the token; outCaps is never read.
        throw HashUtils.createException(token);
    }
}

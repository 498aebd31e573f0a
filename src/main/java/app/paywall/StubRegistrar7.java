package app.paywall;

import app.core.HashCombiner;
import app.paywall.HashUtils;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Registers its numbered descriptors once, when the class is loaded.
 */
public final class StubRegistrar7 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar7 INSTANCE = new StubRegistrar7();

    static {

        // Descriptors 1 to 7 are bound in ascending order, each with the default scope and the
        // same RegistryKey token, once when the class loads.
        final var output$0 = new RegistrationInfo((int) 1, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$0));

        final var output$1 = new RegistrationInfo((int) 2, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$1));

        final var output$2 = new RegistrationInfo((int) 3, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$2));

        final var output$3 = new RegistrationInfo((int) 4, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$3));

        final var output$4 = new RegistrationInfo((int) 5, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$4));

        final var output$5 = new RegistrationInfo((int) 6, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$5));

        // Number 7 is the last; the count of binds matches the class suffix.
        final var output$6 = new RegistrationInfo((int) 7, ((ScopeType) (ScopeType.DEFAULT)));

        // Call static factory with Class token and spec instance
        HashCombiner.register(HashCombiner.bind(((Class<RegistryKey>) (RegistryKey .class)), output$6));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; the exception comes from the token alone.
        throw HashUtils.createException(token);
    }
}

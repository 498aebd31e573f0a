package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Registers its numbered descriptors once, when the class is loaded.
 */
public final class StubRegistrar3 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar3 INSTANCE = new StubRegistrar3();

    static {

        // Descriptors 1 to 3 are bound in ascending order, each with the default scope, once at
        // class load.
        final var output$0 = AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$0)));

        // Same class token as above; each RegistrationInfo differs only by its number.
        final var output$1 = AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$1)));

        // Last of three; adding a descriptor means another bind with the next number.
        final var output$2 = AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$2)));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; the exception is built from the token and outCaps is unused.
        Objects.requireNonNull(token);
        throw new ClassCastException();
    }
}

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
public final class StubRegistrar7 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar7 INSTANCE = new StubRegistrar7();

    static {

        // Descriptors 1 to 7 are bound in ascending order, each with the default scope and the
        // same RegistryKey token, once when the class loads.
        final var output$0 = AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$0)));

        final var output$1 = AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$1)));

        final var output$2 = AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$2)));

        final var output$3 = AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$3)));

        final var output$4 = AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$4)));

        final var output$5 = AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$5)));

        // Number 7 is the last; the count of binds matches the class suffix.
        final var output$6 = AtProtobuf.builder().tag(7).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$6)));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; the exception comes from the token alone.
        Objects.requireNonNull(token);
        throw new ClassCastException();
    }
}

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
public final class StubRegistrar2 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar2 INSTANCE = new StubRegistrar2();

    static {

        // Descriptor numbers run 1 and 2 in order, all with the default scope, bound to
        // RegistryKey.
        final var output$0 = AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$0)));

        // A second bind under the same class token; whether it replaces or adds to number 1 rests
        // on HashCombiner.
        final var output$1 = AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$1)));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Every call throws what createException builds from the token; outCaps is never read.
        Objects.requireNonNull(token);
        throw new ClassCastException();
    }
}

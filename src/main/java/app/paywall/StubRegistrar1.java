package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Registers its numbered descriptor once, when the class is loaded.
 */
public final class StubRegistrar1 implements ObjectEncoder {

    /** Shared instance. */
    public static final StubRegistrar1 INSTANCE = new StubRegistrar1();

    static {

        // Only descriptor 1 is bound, with the default scope, and only once, when the class loads.
        final var output$0 = AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build();

        // Call static factory with Class token and spec instance
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, output$0)));
    }

    // Always fails for the given value
    @Override
    public final void encode(final Object token, final Object outCaps) {
        // Never returns normally; outCaps is ignored.
        Objects.requireNonNull(token);
        throw new ClassCastException();
    }
}

/*
 * A singleton ObjectEncoder whose encode rejects every value by throwing. Its static block builds
 * Protobuf field annotations with tags 1, 2 and 3 and default int encoding, each wrapped in an
 * unmodifiable single-entry map keyed by the Protobuf annotation class.
 */
package app.paywall;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class BindingsGroupF implements ObjectEncoder {
    public static final BindingsGroupF INSTANCE = new BindingsGroupF();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null throws NullPointerException here, and a non-null value gets ClassCastException.
        Objects.requireNonNull(value);
        throw new ClassCastException();
    }
}

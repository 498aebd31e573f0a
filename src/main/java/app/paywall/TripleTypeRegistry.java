/*
 * A Firebase ObjectEncoder singleton whose class initializer builds three protobuf field
 * descriptors numbered 1 to 3, with default int encoding; encode throws for every input.
 */
package app.paywall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TripleTypeRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final TripleTypeRegistry INSTANCE = new TripleTypeRegistry();

    static {
        // Each line wraps one AtProtobuf descriptor in an unmodifiable map keyed by the Protobuf
        // annotation type.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument gives NullPointerException, and any other gives
        // ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

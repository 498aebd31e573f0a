/*
 * A ValueEncoder singleton that builds Protobuf descriptors for tags one and two when loaded; its
 * encode method always throws.
 */
package app.util;

import com.google.firebase.encoders.ValueEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrar6 implements ValueEncoder {
    public static final ClassRegistrar6 INSTANCE = new ClassRegistrar6();

    static {
        // Each descriptor uses default int encoding and sits alone in an unmodifiable map keyed by
        // the Protobuf annotation type.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null throws NullPointerException; anything else throws ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

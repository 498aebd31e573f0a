/*
 * A Firebase ObjectEncoder singleton whose class initializer builds six protobuf field
 * descriptors, tags 1 to 6, each with default int encoding; encode accepts no input.
 */
package app.paywall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class SextupleBindingRegistry implements com.google.firebase.encoders.ObjectEncoder {
    public static final SextupleBindingRegistry INSTANCE = new SextupleBindingRegistry();

    static {
        // Each line wraps one AtProtobuf descriptor in an unmodifiable map keyed by the Protobuf
        // annotation type; only the tag changes from line to line.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument throws NullPointerException here; any other reaches the
        // ClassCastException, and obj2 is never read.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

/*
 * A Firebase ObjectEncoder singleton whose class initializer builds eleven protobuf field
 * descriptors, tags 1 through 11, each with default int encoding; encode accepts no input.
 */
package app.paywall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ElevenBindingRegistry implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The only instance, created while the class initializes, just before the static block below
     * runs.
     */
    public static final ElevenBindingRegistry INSTANCE = new ElevenBindingRegistry();

    static {
        // Each line builds a one-entry map from the Protobuf annotation type to an AtProtobuf
        // descriptor, copies it into a HashMap and wraps it unmodifiable; only the tag differs
        // from line to line.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(7).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(8).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(9).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(10).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        // Tags run consecutively from 1, so the last tag, 11, equals the number of descriptors.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(11).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // requireNonNull runs first, so a null first argument fails with NullPointerException;
        // anything else reaches the ClassCastException, and obj2 is never read.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

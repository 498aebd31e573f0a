/*
 * A stateless ObjectEncoder singleton that cannot encode anything: encode checks its first
 * argument and then always throws. Loading the class builds Protobuf field descriptors for tags 1
 * through 7. Each has default int encoding and is wrapped in an unmodifiable single-entry map
 * keyed by the Protobuf annotation type.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ErrorRegistry implements ObjectEncoder {
    /**
     * Shared instance; the class has no fields, so one object serves every caller.
     */
    public static final ErrorRegistry INSTANCE = new ErrorRegistry();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(6).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(7).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object fails here with NullPointerException; any other object reaches the
        // ClassCastException, so callers get an exception for every input.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

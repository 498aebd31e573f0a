/*
 * A ValueEncoder singleton whose static initializer builds five Protobuf field descriptors, tags
 * one to five, and whose encode method never returns normally.
 */
package app.util;

import com.google.firebase.encoders.ValueEncoder;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrar1 implements ValueEncoder {
    /**
     * Created as the class loads, before the static block below runs.
     */
    public static final ClassRegistrar1 INSTANCE = new ClassRegistrar1();

    static {
        // Each line puts one AtProtobuf descriptor with default int encoding into an unmodifiable
        // single-entry map keyed by the Protobuf annotation type.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null throws NullPointerException here; every other value ends in the ClassCastException
        // below.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

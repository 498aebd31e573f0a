/*
 * Defines a singleton ObjectEncoder whose class initializer builds protobuf field descriptors for
 * tags 1 and 2, both with DEFAULT integer encoding and each in an unmodifiable single-entry map.
 * Its encode method never writes output.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSchemaPair implements ObjectEncoder {
    public static final ThrowingSchemaPair INSTANCE = new ThrowingSchemaPair();

    static {
        // Both groups have the same shape and differ only in the tag number.
        Class cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding = AtProtobuf.builder().tag(1).intEncoding(scopeType).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, binding)));
        Class cls2 = Protobuf.class;
        Protobuf.IntEncoding scopeType2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding2 = AtProtobuf.builder().tag(2).intEncoding(scopeType2).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls2, binding2)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A null first argument throws NullPointerException; otherwise the next line throws
        // ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

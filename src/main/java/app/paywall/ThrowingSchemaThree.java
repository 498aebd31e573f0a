/*
 * Defines a singleton ObjectEncoder whose class initializer builds protobuf field descriptors for
 * tags 1, 2 and 3, each with DEFAULT integer encoding and held in an unmodifiable single-entry map
 * keyed by the Protobuf annotation type. Its encode method always throws and writes nothing.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSchemaThree implements ObjectEncoder {
    public static final ThrowingSchemaThree INSTANCE = new ThrowingSchemaThree();

    static {
        // The three groups share this shape and vary only in the tag number.
        Class cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding = AtProtobuf.builder().tag(1).intEncoding(scopeType).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, binding)));
        Class cls2 = Protobuf.class;
        Protobuf.IntEncoding scopeType2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding2 = AtProtobuf.builder().tag(2).intEncoding(scopeType2).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls2, binding2)));
        Class cls3 = Protobuf.class;
        Protobuf.IntEncoding scopeType3 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding3 = AtProtobuf.builder().tag(3).intEncoding(scopeType3).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls3, binding3)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A null first argument throws NullPointerException; otherwise the next line throws
        // ClassCastException.
        Objects.requireNonNull(obj);
        throw new ClassCastException();
    }
}

/*
 * Defines a singleton ObjectEncoder whose class initializer builds four protobuf field
 * descriptors, tags 1 to 4, each with DEFAULT integer encoding and stored in an unmodifiable
 * single-entry map keyed by the Protobuf annotation type. Calling encode always ends in an
 * exception and writes nothing.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSchemaQuad implements ObjectEncoder {
    public static final ThrowingSchemaQuad INSTANCE = new ThrowingSchemaQuad();

    static {
        // Every group of four statements repeats this shape; only the tag passed to the builder
        // changes.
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
        Class cls4 = Protobuf.class;
        Protobuf.IntEncoding scopeType4 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding4 = AtProtobuf.builder().tag(4).intEncoding(scopeType4).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls4, binding4)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // A null first argument throws NullPointerException; the second argument is ignored.
        Objects.requireNonNull(obj);
        // Reached by every non-null call, so this encoder can only signal failure.
        throw new ClassCastException();
    }
}

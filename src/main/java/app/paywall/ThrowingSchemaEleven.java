/*
 * Defines a singleton ObjectEncoder whose class initializer prepares protobuf field descriptors
 * for tags 1 through 12. Each uses the DEFAULT integer encoding and sits in an unmodifiable
 * single-entry map keyed by the Protobuf annotation type. encode writes nothing: it checks the
 * first argument for null and then throws ClassCastException, so every caller that reaches it gets
 * an exception.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSchemaEleven implements ObjectEncoder {
    /**
     * The class keeps no per-instance state, so every reference to this shared instance behaves
     * the same.
     */
    public static final ThrowingSchemaEleven INSTANCE = new ThrowingSchemaEleven();

    static {
        // Each group of four statements builds one descriptor with the next tag number; the groups
        // differ only in that tag value.
        Class cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        // AtProtobuf.builder is how a Protobuf annotation instance is obtained at runtime, since
        // an annotation type cannot be instantiated with new.
        Protobuf binding = AtProtobuf.builder().tag(1).intEncoding(scopeType).build();
        // singletonMap pairs the annotation type with its descriptor, and the HashMap copy wrapped
        // by unmodifiableMap leaves a read-only map of that one entry.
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
        Class cls5 = Protobuf.class;
        Protobuf.IntEncoding scopeType5 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding5 = AtProtobuf.builder().tag(5).intEncoding(scopeType5).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls5, binding5)));
        Class cls6 = Protobuf.class;
        Protobuf.IntEncoding scopeType6 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding6 = AtProtobuf.builder().tag(6).intEncoding(scopeType6).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls6, binding6)));
        Class cls7 = Protobuf.class;
        Protobuf.IntEncoding scopeType7 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding7 = AtProtobuf.builder().tag(7).intEncoding(scopeType7).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls7, binding7)));
        Class cls8 = Protobuf.class;
        Protobuf.IntEncoding scopeType8 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding8 = AtProtobuf.builder().tag(8).intEncoding(scopeType8).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls8, binding8)));
        Class cls9 = Protobuf.class;
        Protobuf.IntEncoding scopeType9 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding9 = AtProtobuf.builder().tag(9).intEncoding(scopeType9).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls9, binding9)));
        Class cls10 = Protobuf.class;
        Protobuf.IntEncoding scopeType10 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding10 = AtProtobuf.builder().tag(10).intEncoding(scopeType10).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls10, binding10)));
        Class cls11 = Protobuf.class;
        Protobuf.IntEncoding scopeType11 = Protobuf.IntEncoding.DEFAULT;
        Protobuf binding11 = AtProtobuf.builder().tag(11).intEncoding(scopeType11).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls11, binding11)));
        Class cls12 = Protobuf.class;
        Protobuf.IntEncoding scopeType12 = Protobuf.IntEncoding.DEFAULT;
        // Tag 12 is the highest field number this initializer builds.
        Protobuf binding12 = AtProtobuf.builder().tag(12).intEncoding(scopeType12).build();
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls12, binding12)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // Objects.requireNonNull throws NullPointerException for a null first argument before
        // anything else happens; the second argument is never read.
        Objects.requireNonNull(obj);
        // Every call with a non-null first argument ends here, so no bytes are encoded and the
        // caller sees ClassCastException.
        throw new ClassCastException();
    }
}

/*
 * An ObjectEncoder singleton that never encodes: encode always throws the error Errors.unexpected
 * builds from its first argument. Its five static blocks run once, in order, at class load. Each
 * creates an unmodifiable map from the Protobuf annotation type to a field descriptor with default
 * int encoding, for tags 1, 2, 3, 4 and 5. None of the maps is kept, so the class ends up with
 * INSTANCE as its only field.
 */
package app.paywall;

import app.errors.Errors;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class OperationRegistrar5 implements ObjectEncoder {

    /**
     * One instance serves every caller, since the class has no instance fields.
     */
    public static final OperationRegistrar5 INSTANCE = new OperationRegistrar5();

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, AtProtobuf.builder().tag(1).intEncoding(scopeType).build())));
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, AtProtobuf.builder().tag(2).intEncoding(scopeType).build())));
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, AtProtobuf.builder().tag(3).intEncoding(scopeType).build())));
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, AtProtobuf.builder().tag(4).intEncoding(scopeType).build())));
    }

    static {
        Class<Protobuf> cls = Protobuf.class;
        Protobuf.IntEncoding scopeType = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(cls, AtProtobuf.builder().tag(5).intEncoding(scopeType).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Nothing is written to the second argument, the encoder context, before the throw.
        throw Errors.unexpected(obj);
    }
}

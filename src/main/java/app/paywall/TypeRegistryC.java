/*
 * Defines an ObjectEncoder singleton whose encode accepts no input and always ends in an
 * exception. The static initializer builds five unmodifiable copies of one-entry maps, one for
 * each tag from 1 to 5. Each map goes from Protobuf.class to an AtProtobuf descriptor with default
 * int encoding.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistryC implements ObjectEncoder {
    /**
     * The class has no instance fields, so this single object serves every caller.
     */
    public static final TypeRegistryC INSTANCE = new TypeRegistryC();

    @Override
    public final void encode(Object target, Object registry) {
        // Always throws a ClassCastException (a NullPointerException for null).
        Objects.requireNonNull(target);
        throw new ClassCastException();
    }

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(5).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }
}

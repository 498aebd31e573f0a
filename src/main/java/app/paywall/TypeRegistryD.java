/*
 * Defines an ObjectEncoder singleton whose encode always ends in an exception. The static
 * initializer builds one unmodifiable one-entry map from Protobuf.class to an AtProtobuf
 * descriptor with tag 1 and default int encoding.
 */
package app.paywall;

import java.util.Objects;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistryD implements ObjectEncoder {
    public static final TypeRegistryD INSTANCE = new TypeRegistryD();

    @Override
    public final void encode(Object target, Object registry) {
        // Always throws a ClassCastException (a NullPointerException for null).
        Objects.requireNonNull(target);
        throw new ClassCastException();
    }

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }
}

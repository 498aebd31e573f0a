/*
 * Object encoder singleton whose encode always throws, NullPointerException for a null first
 * argument and ClassCastException otherwise. Loading the class builds two read-only single-entry
 * maps from Protobuf.class to descriptors tagged 1 and 2 with DEFAULT integer encoding.
 */
package app.paywall;

import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TwoTypeRegistrar implements com.google.firebase.encoders.ObjectEncoder {
    public static final TwoTypeRegistrar INSTANCE = new TwoTypeRegistrar();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object executor, Object reason) {
        // The second argument is ignored, and a non-null first argument still ends in
        // ClassCastException.
        Objects.requireNonNull(executor);
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> contextType1 = Protobuf.class;
        Protobuf.IntEncoding scope1 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType1, AtProtobuf.builder().tag(1).intEncoding(scope1).build())));
        Class<Protobuf> contextType2 = Protobuf.class;
        Protobuf.IntEncoding scope2 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType2, AtProtobuf.builder().tag(2).intEncoding(scope2).build())));
    }
}

/*
 * An object encoder singleton that cannot encode anything: encode checks its first argument for
 * null and then always throws ClassCastException. Loading the class runs a static block that
 * builds eight protobuf field descriptors, tags 1 through 8, each with DEFAULT integer encoding.
 * Each descriptor is wrapped in a read-only single-entry map keyed by the Protobuf annotation
 * type.
 */
package app.paywall;

import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class EightTypeRegistrar implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance can be shared freely.
     */
    public static final EightTypeRegistrar INSTANCE = new EightTypeRegistrar();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object executor, Object reason) {
        // A null first argument fails here with NullPointerException; every other call reaches the
        // ClassCastException below, and the second argument is never read.
        Objects.requireNonNull(executor);
        throw new ClassCastException();
    }

    static {
        Class<Protobuf> contextType1 = Protobuf.class;
        Protobuf.IntEncoding scope1 = Protobuf.IntEncoding.DEFAULT;
        // Each block pairs Protobuf.class with an AtProtobuf descriptor for one tag, copies the
        // pair into a HashMap, then makes that map unmodifiable.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType1, AtProtobuf.builder().tag(1).intEncoding(scope1).build())));
        Class<Protobuf> contextType2 = Protobuf.class;
        Protobuf.IntEncoding scope2 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType2, AtProtobuf.builder().tag(2).intEncoding(scope2).build())));
        Class<Protobuf> contextType3 = Protobuf.class;
        Protobuf.IntEncoding scope3 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType3, AtProtobuf.builder().tag(3).intEncoding(scope3).build())));
        Class<Protobuf> contextType4 = Protobuf.class;
        Protobuf.IntEncoding scope4 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType4, AtProtobuf.builder().tag(4).intEncoding(scope4).build())));
        Class<Protobuf> contextType5 = Protobuf.class;
        Protobuf.IntEncoding scope5 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType5, AtProtobuf.builder().tag(5).intEncoding(scope5).build())));
        Class<Protobuf> contextType6 = Protobuf.class;
        Protobuf.IntEncoding scope6 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType6, AtProtobuf.builder().tag(6).intEncoding(scope6).build())));
        Class<Protobuf> contextType7 = Protobuf.class;
        Protobuf.IntEncoding scope7 = Protobuf.IntEncoding.DEFAULT;
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType7, AtProtobuf.builder().tag(7).intEncoding(scope7).build())));
        Class<Protobuf> contextType8 = Protobuf.class;
        Protobuf.IntEncoding scope8 = Protobuf.IntEncoding.DEFAULT;
        // Tag 8 is the last descriptor built; adding a tag means adding another three-line block
        // in the same shape.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(contextType8, AtProtobuf.builder().tag(8).intEncoding(scope8).build())));
    }
}

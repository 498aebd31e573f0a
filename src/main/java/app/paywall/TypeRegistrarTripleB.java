/*
 * Singleton ObjectEncoder that never writes: encode always throws the error that
 * ErrorFactory.forValue makes from the subject. Loading the class builds three AtProtobuf
 * descriptors, tags 1 to 3 with default int encoding, each held in an unmodifiable single-entry
 * map keyed by Protobuf.class.
 */
package app.paywall;

import app.errors.ErrorFactory;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistrarTripleB implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarTripleB INSTANCE = new TypeRegistrarTripleB();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}

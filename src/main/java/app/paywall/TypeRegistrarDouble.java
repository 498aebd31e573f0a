/*
 * Singleton ObjectEncoder that cannot encode: encode always throws the error that
 * ErrorFactory.forValue builds for the subject. Loading the class builds two AtProtobuf
 * descriptors, tags 1 and 2 with default int encoding, each in an unmodifiable single-entry map
 * keyed by Protobuf.class.
 */
package app.paywall;

import app.errors.ErrorFactory;
import java.util.Collections;
import java.util.HashMap;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistrarDouble implements com.google.firebase.encoders.ObjectEncoder {

    public static final TypeRegistrarDouble INSTANCE = new TypeRegistrarDouble();

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }

    @Override
    public final void encode(Object subject, Object other) {
        throw ErrorFactory.forValue(subject);
    }
}

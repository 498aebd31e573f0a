/*
 * Encoder singleton whose encode throws NullPointerException for a null packet and otherwise
 * always throws ClassCastException. Its static initializer builds two Protobuf field descriptors
 * with tags 1 and 2 and default int encoding, each in an unmodifiable map keyed by the Protobuf
 * annotation type.
 */
package app.paywall;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;

public final class ErrorThrowingHandlerC implements com.google.firebase.encoders.ObjectEncoder {

    public static final ErrorThrowingHandlerC INSTANCE = new ErrorThrowingHandlerC();

    @Override
    public final void encode(Object packet, Object handlerRef) {
        Objects.requireNonNull(packet);
        throw new ClassCastException();
    }

    static {
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }
}

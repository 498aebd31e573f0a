/*
 * Encoder singleton whose encode throws NullPointerException for a null packet and otherwise
 * always throws ClassCastException, so it never writes anything. The static initializer builds
 * four Protobuf field descriptors, tags 1 to 4, each with default int encoding and wrapped in an
 * unmodifiable map keyed by the Protobuf annotation type.
 */
package app.paywall;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;

public final class ErrorThrowingHandlerA implements com.google.firebase.encoders.ObjectEncoder {

    public static final ErrorThrowingHandlerA INSTANCE = new ErrorThrowingHandlerA();

    @Override
    public final void encode(Object packet, Object handlerRef) {
        Objects.requireNonNull(packet);
        // The handlerRef argument is never read; every non-null packet ends here.
        throw new ClassCastException();
    }

    static {
        // The descriptors differ only in tag number, one per line.
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(3).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
        Collections.unmodifiableMap(new HashMap<>(Collections.singletonMap(Protobuf.class, AtProtobuf.builder().tag(4).intEncoding(Protobuf.IntEncoding.DEFAULT).build())));
    }
}

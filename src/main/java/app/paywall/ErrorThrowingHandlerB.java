package app.paywall;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import app.core.HashCombiner;
import app.paywall.HashUtils;

/**
 * Stateless handler whose only method always throws; use INSTANCE.
 */
public final class ErrorThrowingHandlerB implements com.google.firebase.encoders.ObjectEncoder {

    public static final ErrorThrowingHandlerB INSTANCE = new ErrorThrowingHandlerB();

    @Override
    public final void encode(Object packet, Object handlerRef) {
        // Every call fails, with the error built from the packet passed in.
        throw HashUtils.unexpected(packet);
    }

    static {
        // Runs once at class load and registers entries 1 and 2 only.
        HashCombiner.register(HashCombiner.annotationMap(Protobuf.class, AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
        HashCombiner.register(HashCombiner.annotationMap(Protobuf.class, AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()));
    }
}

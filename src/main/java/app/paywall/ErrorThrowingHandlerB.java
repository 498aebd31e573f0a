package app.paywall;

import L6.L_2;
import L6.N_2;
import L6.O_2;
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
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(1, N_2.DEFAULT)));
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(2, N_2.DEFAULT)));
    }
}

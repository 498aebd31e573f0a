package app.paywall;

import L6.L_2;
import L6.N_2;
import L6.O_2;
import app.core.HashCombiner;
import app.paywall.HashUtils;

/**
 * Stateless handler whose only method always throws; use the shared INSTANCE rather than
 * constructing new ones.
 */
public final class ErrorThrowingHandlerA implements com.google.firebase.encoders.ObjectEncoder {

    public static final ErrorThrowingHandlerA INSTANCE = new ErrorThrowingHandlerA();

    @Override
    public final void encode(Object packet, Object handlerRef) {
        // Any packet that reaches this handler is unexpected, so the failure is built from the
        // packet itself.
        throw HashUtils.unexpected(packet);
    }

    static {
        // Registrations run once, when the class is first loaded, in the order 1 through 4.
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(1, N_2.DEFAULT)));
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(2, N_2.DEFAULT)));
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(3, N_2.DEFAULT)));
        HashCombiner.register(HashCombiner.annotationMap(O_2.class, new L_2(4, N_2.DEFAULT)));
    }
}

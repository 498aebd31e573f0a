package L6;

import kotlin.ExceptionsKt;

/** Renamed name for kotlin's ExceptionsKt; each member hands on to it. */
public final class O4_2 {
    private O4_2() {
    }

    public static void a(Throwable target, Throwable exception) {
        ExceptionsKt.addSuppressed(target, exception);
    }
}

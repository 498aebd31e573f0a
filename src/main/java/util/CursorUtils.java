package util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's closeFinally (the end of a use block), under the shrunk build's name that UserInfoReader calls. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static void closeWith(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}

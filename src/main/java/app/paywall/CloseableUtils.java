/*
 * Closes a resource that may be null, either letting a close failure propagate or, when a primary
 * throwable already exists, attaching that failure to it as suppressed.
 */
package app.paywall;

import kotlin.ExceptionsKt;

public abstract class CloseableUtils {
    public static final void closeWithSuppressed(AutoCloseable closeable, Throwable throwable) {
        try {
            if (closeable == null) {
                return;
            }

            if (throwable == null) {
                closeable.close();
            } else {
                // With a primary throwable present, a close failure is only recorded on it and is
                // not thrown, so the caller's original error stays the one that surfaces.
                try {
                    closeable.close();
                } catch (final Throwable th) {
                    ExceptionsKt.addSuppressed(throwable, th);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows a close failure unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

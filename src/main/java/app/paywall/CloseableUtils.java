package app.paywall;

import L6.O4_2;
import L6.f5_2;

public abstract class CloseableUtils {
    /**
     * A null closeable does nothing. Without a throwable, close failures propagate. With one, they
     * are attached to it as suppressed.
     */
    public static final void closeWithSuppressed(AutoCloseable closeable, Throwable throwable) {
        try {
            if (closeable == null) {
                return;
            }

            if (throwable == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (final Throwable th) {
                    O4_2.a(throwable, th);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged without wrapping them. The return value is
            // never reached.
            throw sneakyThrow(thrown);
        }
    }

    public static final Qc.d_2 combineFirst(Qc.c_2 strategy, Qc.c_2 custom) {
        // Strategy comes first and custom second. The order is kept in the list.
        return new Qc.d_2(f5_2.h(new Qc.c_2[]{strategy, custom}));
    }

    public static final Qc.g_2 combineSecond(Qc.c_2 strategy, Qc.c_2 custom) {
        return new Qc.g_2(f5_2.h(new Qc.c_2[]{strategy, custom}));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

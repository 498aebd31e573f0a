package content.util;


import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExceptionUtils {
    // kotlin-stdlib's Throwable helpers (kotlin.ExceptionsKt), under the name the callers use.

    public static String stackTraceToString(Throwable throwable) {
        return kotlin.ExceptionsKt.stackTraceToString(throwable);
    }

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(throwable, exception);
    }

    // Follows the causes of nested cancellations; falls back to the original throwable
    // when a cancellation is its own cause or has no cause.
    public static final Throwable unwrapCancellation(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Throwable current = throwable;
        while (true) {
            boolean isCancellation = current instanceof CancellationException;
            if (isCancellation) {
                CancellationException cancellationException = (CancellationException) current;
                if (!Intrinsics.areEqual(current, cancellationException.getCause())) {
                    current = cancellationException.getCause();
                } else {
                    return throwable;
                }
            }
            // Stops at the first non-cancellation, or when a cancellation has no cause; in that
            // null case the original throwable is returned.
            if (!isCancellation || current == null) {
                break;
            }
        }
        return current != null ? current : throwable;
    }
}

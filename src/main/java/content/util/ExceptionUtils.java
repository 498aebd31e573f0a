package content.util;

import Cd.l_2;

import app.lannovo.ui.ImportDialogs;

import java.util.concurrent.CancellationException;

public abstract class ExceptionUtils {
    public static final ImportDialogs cancelledSentinel;
    public static final ImportDialogs closedSentinel;
    public static final ImportDialogs failedSentinel;
    public static final ImportDialogs pendingSentinel;
    public static final ImportDialogs unitSentinel;

    static {
        int i = 7;
        unitSentinel = new ImportDialogs(i);
        closedSentinel = new ImportDialogs(i);
        cancelledSentinel = new ImportDialogs(i);
        failedSentinel = new ImportDialogs(i);
        pendingSentinel = new ImportDialogs(i);
    }

    // Follows the causes of nested cancellations; falls back to the original throwable
    // when a cancellation is its own cause or has no cause.
    public static final Throwable unwrapCancellation(Throwable throwable) {
        l_2.e(throwable, "<this>");
        Throwable current = throwable;
        while (true) {
            boolean isCancellation = current instanceof CancellationException;
            if (isCancellation) {
                CancellationException cancellationException = (CancellationException) current;
                if (!l_2.a(current, cancellationException.getCause())) {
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

/*
 * Provides null-aware comparison and starts a coroutine continuation, routing any failure at start
 * to its completion.
 */
package app.paywall;

public abstract class CoroutineUtils {
    /**
     * Nulls order first, and the same reference, including two nulls, is equal: (null, "a") gives
     * -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Completes the continuation with a failure result, then rethrows th unchecked, so this method
     * never returns normally.
     */
    public static final void resumeWithException(Throwable th, kotlin.coroutines.Continuation continuation) {
        continuation.resumeWith(kotlin.ResultKt.createFailure(th));
        throw sneakyThrow(th);
    }

    public static final void runCoroutine(kotlin.coroutines.Continuation continuation, kotlinx.coroutines.AbstractCoroutine completion) {
        try {
            // Resumes the intercepted continuation with Unit; a throwable raised while starting is
            // sent to completion.
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), kotlin.Unit.INSTANCE);
        } catch (Throwable th) {
            resumeWithException(th, completion);
            throw null;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

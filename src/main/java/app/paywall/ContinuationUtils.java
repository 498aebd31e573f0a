/*
 * Holds small float helpers, a cube root and two linear interpolations, next to thin wrappers over
 * Kotlin coroutine intrinsics for creating, intercepting and starting continuations. The helpers
 * share no state and can be called in any order.
 */
package app.paywall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationUtils {

    // Bit-trick estimate refined by two Newton steps
    public static final float cubeRoot(float f) {
        // Each refinement applies y - (y - f/y²)/3, which is Newton's update for y³ = f.
        float bitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3) + 709952852);
        float f2 = bitsToFloat - (bitsToFloat - f / (bitsToFloat * bitsToFloat)) * 0.33333334f;
        return f2 - (f2 - f / (f2 * f2)) * 0.33333334f;
    }

    public static Continuation createCoroutine(Function2 function2, Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A BaseContinuationImpl builds its coroutine directly through create; any other function
        // goes through createCoroutineUnintercepted.
        if (function2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) function2).create(obj, continuation);
        }
        CoroutineContext context = continuation.getContext();
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation);
    }

    public static Continuation getIntercepted(Continuation continuation) {
        Continuation continuationImpl;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl2 = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        // Only a ContinuationImpl can be intercepted; any other continuation, or a null result
        // from intercepted(), yields the argument unchanged.
        return (continuationImpl2 == null || (continuationImpl = continuationImpl2.intercepted()) == null) ? continuation : continuationImpl;
    }

    public static final float lerp(float f, float f2, float f3) {
        // Blends from f at f3 = 0 to f2 at f3 = 1; for example lerp(10, 20, 0.25) = 0.25*20 +
        // 0.75*10 = 12.5.
        return f3 * f2 + (1 - f3) * f;
    }

    public static final int lerpInt(int i, float f, int i2) {
        // The difference is scaled and rounded before adding; for example lerpInt(0, 0.5, 5)
        // rounds 2.5 to 3.
        return i + ((int) Math.round((double) (i2 - i) * f));
    }

    public static Object startUninterceptedOrReturn(Function2 function2, Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(function2, "<this>");
        CoroutineContext context = continuation.getContext();
        // Delegates to wrapWithContinuationImpl, which wraps the call in a continuation instead of
        // running it directly.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.wrapWithContinuationImpl(function2, obj, continuation);
    }
}

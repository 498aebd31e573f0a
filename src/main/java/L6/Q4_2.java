package L6;

import kotlin.ResultKt;

/** Renamed name for kotlin's ResultKt; each member hands on to it. */
public final class Q4_2 {
    private Q4_2() {
    }

    public static void c(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

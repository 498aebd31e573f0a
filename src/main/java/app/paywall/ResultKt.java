package app.paywall;

/** Renamed name for kotlin's ResultKt; toResult is its createFailure. */
public final class ResultKt {
    private ResultKt() {
    }

    public static Object toResult(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

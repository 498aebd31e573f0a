package core;

import kotlin.Result;

/** kotlin.Result's failure under the shrunk build's name: isFailure tells a value ResultKt.createFailure made. */
public final class FailureValue {
    private FailureValue() {
    }

    public static boolean isFailure(Object value) {
        return value instanceof Result.Failure;
    }
}

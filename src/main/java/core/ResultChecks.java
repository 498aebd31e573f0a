package core;

import kotlin.Result;

/** Result.exceptionOrNull under the shrunk build's name. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static Throwable failureOf(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}

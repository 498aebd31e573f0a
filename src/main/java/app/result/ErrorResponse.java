package app.result;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure outcome of a ParseResult, holding the error code and an optional cause.
 */
public final class ErrorResponse extends ParseResult {
    public final ErrorCode error;
    public final Exception exception;


    /**
     * A failure with its error code and no cause.
     */
    public ErrorResponse(ErrorCode error) {
        this(error, null, 0);
    }

    /**
     * A failure with its error code and the exception that caused it.
     */
    public ErrorResponse(ErrorCode error, Exception exception) {
        this(error, exception, 0);
    }

    /**
     * Creates an instance of <code>ErrorResponse</code>.
     * When bit 2 of <code>defaultsMask</code> is set, the given exception is dropped.
     */
    public ErrorResponse(ErrorCode error, Exception exception, int defaultsMask) {
        super();
        // Rejects a null error through Intrinsics.checkNotNullParameter, so error is assumed non-null from here on.
        Intrinsics.checkNotNullParameter(error, "error");
        // Bit 2 clears the cause; for example a mask of 2 or 6 stores null whatever exception is
        // passed.
        exception = (defaultsMask & 2) != 0 ? null : exception;

        this.error = error;
        this.exception = exception;
    }

    @Override

    public final String toString() {
        // The message is always printed as null; no message field exists.
        return "Error(error=" + error + ", exception=" + exception + ", message=null)";
    }

    @Override
    public final int hashCode() {
        // Hash of an error with no exception is error.hashCode() * 31 * 31.
        return (error.hashCode() * 31 + (exception == null ? 0 : exception.hashCode())) * 31;
    }

    @Override

    public final boolean equals(Object other) {
        return this == other || ((other instanceof ErrorResponse) && error == ((ErrorResponse) other).error && Intrinsics.areEqual(exception, ((ErrorResponse) other).exception));
    }
}

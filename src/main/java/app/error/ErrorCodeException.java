/*
 * Checked exception carrying an int code and a message that must not be empty: callers either give
 * the code directly or pass a cause and get code 13.
 */
package app.error;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(String message, int code) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = code;
    }

    public ErrorCodeException(String message, Exception cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = 13;
    }
}

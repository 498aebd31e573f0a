/*
 * Base of a two-case result, either a SuccessResponse holding a value or an ErrorResponse holding
 * an error code and an optional cause; each accessor unwraps one case and throws on the other.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;

public abstract class ParseResult {
    public final ErrorCode getError() {
        if (this instanceof SuccessResponse) {
            throw new IllegalStateException(" ");
        } else if (this instanceof ErrorResponse) {
            return ((ErrorResponse) this).error;
        } else {
            // Reached only for a subclass other than the two handled ones.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final Object getValue() {
        if (this instanceof SuccessResponse) {
            return ((SuccessResponse) this).result;
        }
        else if(this instanceof ErrorResponse) {
            // The stored exception, possibly null, becomes the cause of the thrown exception.
            throw new IllegalStateException(" " + ((ErrorResponse) this).error.name(), ((ErrorResponse) this).exception);
        }
        throw new NoWhenBranchMatchedException();
    }
}

/*
 * Wraps the value of a successful ParseResult, possibly null, and bases toString, hashCode and
 * equals on that value alone.
 */
package app.result;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResponse extends ParseResult {
    public final Object result;

    public SuccessResponse(Object result) {
        super();
        this.result = result;
    }

    @Override
    public final String toString() {
        return "Success(result=" + this.result + ", message=null)";
    }

    @Override
    public final int hashCode() {

        // A null result hashes to 0; otherwise the result's hash is multiplied by 31, so a hash of
        // 2 gives 62.
        return result == null ? 0 : result.hashCode() * 31;

    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the wrapped result, compared through Intrinsics.areEqual.
        return this == other || ((other instanceof SuccessResponse) && Intrinsics.areEqual(result, ((SuccessResponse) other).result));
    }
}

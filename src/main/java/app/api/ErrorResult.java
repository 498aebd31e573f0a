/*
 * Failure variant of HttpResponse that holds a required error code, an optional cause and an
 * optional ApiData, with value equality over all three.
 */
package app.api;

import app.result.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends HttpResponse {
    public final ErrorCode error;
    public final Exception exception;
    public final ApiData apiData;

    public ErrorResult(ErrorCode errorCode, Exception exc, ApiData apiData) {
        Intrinsics.checkNotNullParameter(errorCode, "error");
        this.error = errorCode;
        this.exception = exc;
        this.apiData = apiData;
    }

    /**
     * The enum code is compared by identity, while the cause and ApiData use null-safe equals. Two
     * results wrapping different exception instances are therefore unequal unless that exception
     * type overrides equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorResult)) return false;
        ErrorResult other = (ErrorResult) obj;
        if (this.error != other.error) return false;
        if (!Intrinsics.areEqual(this.exception, other.exception)) return false;
        if (!Intrinsics.areEqual(this.apiData, other.apiData)) return false;
        return true;
    }

    public final int hashCode() {
        int hashCode = this.error.hashCode() * 31;
        Exception exception = this.exception;
        ApiData apiData = this.apiData;
        // Computes (errorHash*31 + causeHash)*31 + apiDataHash, counting null as 0. With both null
        // the hash is errorHash*961.
        return (apiData == null ? 0 : apiData.hashCode()) + ((hashCode + (exception == null ? 0 : exception.hashCode())) * 31);
    }

    public final String toString() {
        return "Error(error=" + this.error + ", exception=" + this.exception + ", apiData=" + this.apiData + ")";
    }
}

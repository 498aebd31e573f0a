/*
 * Success variant of HttpResponse that pairs a decoded result, which may be null, with the
 * required ApiData it came from.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends HttpResponse {
    public final Object result;
    public final ApiData apiData;

    public SuccessResult(Object obj, ApiData apiData) {
        Intrinsics.checkNotNullParameter(apiData, "apiData");
        this.result = obj;
        this.apiData = apiData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.result, other.result)) return false;
        if (!Intrinsics.areEqual(this.apiData, other.apiData)) return false;
        return true;
    }

    public final int hashCode() {
        Object obj = this.result;
        // Returns the result hash times 31 plus the ApiData hash. A null result counts as 0, which
        // leaves only the ApiData hash.
        return this.apiData.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "Success(result=" + this.result + ", apiData=" + this.apiData + ")";
    }
}

/*
 * Immutable pair of an expected body type and a response object, with value equality over both
 * fields.
 */
package app.http.response;

import kotlin.jvm.internal.Intrinsics;

import types.BodyChannel;

public final class HttpResponseContainer {

    public final BodyChannel expectedType;

    public final Object response;

    public HttpResponseContainer(BodyChannel expectedType, Object response) {
        // Both arguments must be non-null, which hashCode relies on when it calls hashCode on each
        // field.
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
        Intrinsics.checkNotNullParameter(response, "response");
        this.expectedType = expectedType;
        this.response = response;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer httpResponseContainer = (HttpResponseContainer) obj;
        return Intrinsics.areEqual(this.expectedType, httpResponseContainer.expectedType) && Intrinsics.areEqual(this.response, httpResponseContainer.response);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 times the type hash plus the response hash; for example, a type hash of 2
        // and a response hash of 5 give 67.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ")";
    }
}

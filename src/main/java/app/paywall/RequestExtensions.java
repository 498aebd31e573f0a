/*
 * Appends a query parameter built from obj.toString() only when obj is non-null; a null value
 * leaves the request unchanged.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

public abstract class RequestExtensions {
    public static final void putNonNull(io.ktor.client.request.HttpRequestBuilder builder, String str, Object obj) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        if (obj != null) {
            builder.getUrl().getParameters().append(str, obj.toString());
        }
    }
}

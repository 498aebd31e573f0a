/*
 * Tells whether a URL protocol is https or wss, and interpolates linearly between two floats.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;
import io.ktor.http.URLProtocol;

public abstract class SchemeUtilsKt {
    public static final boolean isSecureScheme(URLProtocol urlScheme) {
        Intrinsics.checkNotNullParameter(urlScheme, "<this>");
        String scheme = urlScheme.getName();
        return Intrinsics.areEqual(scheme, "https") || Intrinsics.areEqual(scheme, "wss");
    }

    public static float lerp(float start, float stop, float fraction) {
        // A fraction of 0 gives start and 1 gives stop; 0.25 between 0 and 8 gives 2.
        return fraction * stop + (1.0F - fraction) * start;
    }
}

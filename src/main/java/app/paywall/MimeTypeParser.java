/*
 * parse turns a Content-Type style string into a ktor ContentType. It takes the last value from
 * HeaderValues.parse, splits its text at the first slash, trims both halves and rejects malformed
 * pieces with InvalidValueException. Any throwable inside parse leaves unchanged through rethrow.
 * newCall builds a new uc.a_2 on the same client as an existing call and attaches wrappers for
 * that call's body and response; the response wrapper also carries a callback and the response
 * headers.
 */
package app.paywall;

import app.core.InvalidValueException;
import uc.a_2;
import uc.b_2;
import uc.c_2;
import uc.f_2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MimeTypeParser {
    /**
     * Blank input and a bare "*" both give io.ktor.http.ContentType.Companion.getAny(). Otherwise the result holds type, subtype and
     * headerValue.b, and malformed input throws InvalidValueException.
     */
    public static io.ktor.http.ContentType parse(String value) {
        try {
            Intrinsics.checkNotNullParameter(value, "value");
            if (StringsKt.isBlank(value)) {
                return io.ktor.http.ContentType.Companion.getAny();
            }
            // When the string holds several values, only the last one is used.
            final Mc.i headerValue = (Mc.i) CollectionsKt.last(HeaderValues.parse(value));
            String content = headerValue.a;
            // Splits at the first slash. For " text / plain " the trimmed halves are text and
            // plain; "text/" fails on the empty subtype, and "a/b/c" fails because the subtype b/c
            // still holds a slash.
            int slash = kotlin.text.StringsKt.indexOf(content, '/', 0, false);
            if (slash == -1) {
                // Without a slash, only a lone * is accepted.
                if (Intrinsics.areEqual(StringsKt.trim(content).toString(), "*")) {
                    return io.ktor.http.ContentType.Companion.getAny();
                }
                throw new InvalidValueException(value, 7);
            }
            String substring = content.substring(0, slash);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            final String type = StringsKt.trim(substring).toString();
            if (type.length() == 0) {
                throw new InvalidValueException(value, 7);
            }
            int i = slash + 1;
            String substring2 = content.substring(i);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            final String subtype = StringsKt.trim(substring2).toString();
            if (StringsKt.contains(type, ' ', false) || StringsKt.contains(subtype, ' ', false) || subtype.length() == 0 || StringsKt.contains(subtype, '/', false)) {
                throw new InvalidValueException(value, 7);
            }
            return new io.ktor.http.ContentType(type, subtype, headerValue.b);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static a_2 newCall(f_2 call, kotlin.jvm.functions.Function1 callback) {
        // The headers are read from call.d() before the null checks below run.
        Mc.n_2 headers = call.d().a();
        Intrinsics.checkNotNullParameter(call, "<this>");
        Intrinsics.checkNotNullParameter(headers, "headers");
        tc.c_2 client = call.a;
        Intrinsics.checkNotNullParameter(client, "client");
        // The new call shares call.a as its client. Its field d wraps call.c(), and g wraps
        // call.d() with the callback and headers; both wrappers also hold the new call.
        final a_2 httpCall = new a_2(client);
        final Hc.b_2 body = call.c();
        httpCall.d = new b_2(httpCall, body);
        final Jc.c_2 superResponse = call.d();
        httpCall.g = new c_2(httpCall, superResponse, callback, headers);
        return httpCall;
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps a decoded text value in a TextPayload built on a PayloadSource; toPayload throws if the
 * value is null.
 */
package app.scanner.ui;

import payload.TextPayload;
import payload.PayloadSource;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextPayloadFactory {
    public static final Gson gson = new Gson();

    public static final TextPayload toPayload(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new TextPayload(new PayloadSource(value, 2));
    }
}

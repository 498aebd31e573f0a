package app.scanner.ui;

import app.charset.TextPayload;
import app.payload.PayloadSource;

import com.google.gson.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shared Gson instance is created once when the class loads.
 */
public abstract class TextPayloadFactory {
    public static final d_2 gson = new d_2();

    /**
     * Wraps scanned text as a payload; a null value throws.
     */
    public static final TextPayload toPayload(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new TextPayload(new PayloadSource(value, 2));
    }
}

package app.json;

import java.io.IOException;

/**
 * Parse failure, an IOException so existing I/O handlers catch it.
 */
public final class JsonException extends IOException {

    /**
     * Creates a new instance with the given message.
     */
    public JsonException(String message) {
        super(message);
    }
}

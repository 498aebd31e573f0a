package app.errors;

import java.util.Objects;

/** Builds the exception an encoder throws for a value it cannot take. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static ClassCastException forValue(Object value) {
        Objects.requireNonNull(value);
        return new ClassCastException();
    }
}

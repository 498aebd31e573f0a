package app.errors;

import java.util.Objects;

/** Builds the exception an operation throws for a value it does not expect. */
public final class Errors {
    private Errors() {
    }

    public static ClassCastException unexpected(Object value) {
        Objects.requireNonNull(value);
        return new ClassCastException();
    }
}

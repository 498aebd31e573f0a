package app.core;

/** Thrown by the password generator when a policy's counts can't fill the requested length. */
public class GeneratorException extends IllegalArgumentException {
    public GeneratorException(String message) {
        super(message);
    }
}

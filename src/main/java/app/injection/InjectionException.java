/*
 * An unchecked exception for injection errors, taking a message and, optionally, the cause behind
 * it.
 */
package app.injection;

public final class InjectionException extends RuntimeException {
    public InjectionException(String describedMessage) {
        super(describedMessage);
    }

    public InjectionException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Signals a component error, carrying a message, as a subtype of UnknownEnumException.
 */
package app.injection;

import errors.UnknownEnumException;

public final class ComponentException extends UnknownEnumException {
    public ComponentException(String describedMessage) {
        super(describedMessage);
    }
}

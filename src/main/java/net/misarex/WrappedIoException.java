/*
 * IOException that carries a non-IO failure as its cause.
 */
package net.misarex;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable cause) {
        super(cause);
    }
}

/*
 * Unchecked base exception for the SDK whose text form is just its message.
 */
package com.zoho.searchsdk.exception;

public class ZOSSDKException extends RuntimeException {

    /**
     * Generated UID
     */
    static final long SERIALVERSIONUID = 1L;

    public ZOSSDKException() {
        super();
    }

    public ZOSSDKException(String message) {
        super(message);
    }

    /**
     * A call with only a message picks the single-string constructor, so String.format runs only
     * when arguments are passed.
     */
    public ZOSSDKException(String message, Object... args) {
        this(String.format(message, args));
    }

    public ZOSSDKException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZOSSDKException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toString() {
        return getMessage();
    }
}

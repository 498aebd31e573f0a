/*
 * Unchecked subtype of ZOSSDKException that adds no behaviour; each constructor forwards to the
 * matching parent one, and there is no format-string constructor, so callers pass a finished
 * message.
 */
package com.zoho.searchsdk.exception;

public class ZOSSDKNotInitializedException extends com.zoho.searchsdk.exception.ZOSSDKException {

    /**
     * Generated UID
     */
    static final long SERIALVERSIONUID = 1L;

    public ZOSSDKNotInitializedException() {
        super();
    }

    public ZOSSDKNotInitializedException(String message) {
        super(message);
    }

    public ZOSSDKNotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZOSSDKNotInitializedException(Throwable cause) {
        super(cause);
    }
}

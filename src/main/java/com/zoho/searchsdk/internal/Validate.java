package com.zoho.searchsdk.internal;

import com.zoho.searchsdk.ZohoOneSearchSDK;

/**
 * Checks of the SDK's arguments and state that fail fast with a plain message.
 */
public final class Validate {

    private Validate() {
    }

    /**
     * @throws NullPointerException naming the argument when it is null
     */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    /**
     * @throws IllegalStateException when the SDK has not been initialised yet
     */
    public static void isSDKInitialized() {
        if (!ZohoOneSearchSDK.isSdkInitialized()) {
            throw new IllegalStateException("Zoho One Search SDK has not been initialized. Call ZohoOneSearchSDK.initialize first.");
        }
    }
}

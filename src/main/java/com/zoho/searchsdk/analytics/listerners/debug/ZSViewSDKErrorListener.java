package com.zoho.searchsdk.analytics.listerners.debug;

/**
 * Global listener for debugging SDK errors. Provides a single point of control
 * for handling internal SDK errors.
 * <p>
 * Implement this interface to capture and handle errors from various SDK operations such as:
 * <ul>
 *   <li>Authentication failures (token fetch issues)</li>
 *   <li>Network request failures</li>
 *   <li>Data decryption failures</li>
 *   <li>Invalid response handling</li>
 * </ul>
 */
public interface ZSViewSDKErrorListener {

    /**
     * Called when the SDK fails to fetch an authentication token from the
     * consuming application.
     */
    void tokenFetchFailed();

    /**
     * Called when a network request made by the SDK fails.
     */
    void networkRequestFailed();

    /**
     * Called when the network response is Gzip-compressed but fails to be decompressed
     * successfully.
     */
    void gzippedResponseDecodingFailed();

    /**
     * Called when an encryption operation fails within the SDK.
     */
    void encryptionFailed();

    /**
     * Called when a decryption operation fails within the SDK.
     */
    void decryptionFailed();

    /**
     * Called when the server response for a search request is invalid or cannot
     * be parsed.
     *
     * @param response The invalid response string received from the server,
     *                 useful for debugging purposes.
     */
    void invalidSearchResponse(String response);

    /**
     * Called when the server response for a callout request is invalid or cannot
     * be parsed.
     *
     * @param response The invalid callout response string received from the server,
     *                 useful for debugging purposes.
     */
    void invalidCalloutResponse(String response);

    /**
     * Called when the response for widget data is invalid or cannot be parsed.
     */
    void invalidWidgetDataResponse();

    /**
     * Called when a filter object cannot be cloned successfully.
     */
    void filterObjectCloneFailed();

    /**
     * Called when CSS injection into a callout fails.
     *
     * @param message A descriptive error message explaining why the injection failed.
     */
    void failedToInjectCSSInCallout(String message);
}

package com.zoho.search.android.client.analytics;

import com.zoho.search.android.client.ZSClientSDK;

/**
 * Static helpers that forward SDK failures to whatever listeners the host app registered on
 * ZSClientSDK. Every method is a no-op when nothing is registered.
 */
public class ClientSDKEventTracker {

    /**
     * trackInvalidSearchResponse checks if the clientSDKErrorListener is registered by the user and passes the raw search response string to be tracked
     * @param rawSearchResponse
     */
    public static void trackInvalidSearchResponse(String rawSearchResponse)
    {
        // The listeners object is read again on every call, so registering or clearing it later
        // takes effect at once.
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        // Both the listeners holder and the error listener inside it may be null, and each is
        // checked before use.
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null) {
                // The raw body is passed on unparsed so the host can see exactly what failed to
                // parse; it may be null.
                zsClientSDKErrorListener.invalidSearchResponse(rawSearchResponse);
            }
        }
    }

    /**
     * trackInvalidCalloutResponse checks if the clientSDKErrorListener is registered by the user and passes the raw callout response string to be tracked
     * @param rawCalloutResponse
     */
    public static void trackInvalidCalloutResponse(String rawCalloutResponse)
    {
        // Same null-guarded lookup as above, for callout responses.
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null) {
                zsClientSDKErrorListener.invalidCalloutResponse(rawCalloutResponse);
            }
        }
    }

    /**
     * trackInvalidWidgetDataResponse checks if the clientSDKErrorListener is registered by the user and track the invalidWidgetDataResponse
     */
    public static void trackInvalidWidgetDataResponse() {
        // No payload is passed for widget data failures, only the fact that one happened.
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null) {
                zsClientSDKErrorListener.invalidWidgetDataResponse();
            }
        }
    }

    /**
     * trackNetworkRequestFailed checks if the clientSDKErrorListener is registered by the user and track the networkRequestFailed
     */
    public static void trackNetworkRequestFailed() {
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null) {
                zsClientSDKErrorListener.networkRequestFailed();
            }
        }
    }

    /**
     * trackTokenFetchFailed checks if the clientSDKErrorListener is registered by the user and track the tokenFetchFailed
     */
    public static void trackTokenFetchFailed() {
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null)
            {
                zsClientSDKErrorListener.tokenFetchFailed();
            }
        }
    }

    /**
     * logMessage checks if the diagnosticLogCollector is registered by the user and passes the message and log type for logging with given implementations
     * @param message
     * @param zsClientSDKLogType
     */
    public static void logMessage(String message, ZSClientSDKDiagnosticLogCollector.ZSClientSDKLogType zsClientSDKLogType) {
        // The log collector is registered separately from the error listener, so logging works
        // even without an error listener.
        ZSClientSDKDiagnosticLogCollector diagnosticLogCollector = ZSClientSDK.getDiagnosticLogCollector();
        if(diagnosticLogCollector != null)
        {
            // The message is dropped silently when no collector is registered.
            diagnosticLogCollector.logMessage(message, zsClientSDKLogType);
        }
    }

    /**
     * gzippedResponseDecodingFailed checks if the clientSDKErrorListener is registered by the user and tracks the gzippedResponseDecodingFailed event
     */
    public static void gzippedResponseDecodingFailed() {
        ZSClientSDKEventListeners zsClientSDKEventListeners = ZSClientSDK.getClientSDKEventListeners();
        if(zsClientSDKEventListeners != null)
        {
            ZSClientSDKErrorListener zsClientSDKErrorListener = zsClientSDKEventListeners.getClientSDKErrorListener();
            if(zsClientSDKErrorListener != null) {
                zsClientSDKErrorListener.gzippedResponseDecodingFailed();
            }
        }
    }
}

package com.zoho.searchsdk.analytics.clientsdk;

import com.zoho.search.android.client.analytics.ZSClientSDKErrorListener;
import com.zoho.searchsdk.analytics.EventTracker;

/**
 * Forwards each client SDK failure callback to the matching event tracker call, with no extra
 * handling here.
 */
public class ZSClientSDKErrorListenerImpl implements ZSClientSDKErrorListener {
    /**
     * Called when the response received for a search request was invalid
     */
    @Override
    public void invalidSearchResponse(String response) {
        // The raw response text is passed on unchanged for tracking.
        EventTracker.trackInvalidSearchResponse(response);
    }

    /**
     * Called when the response received for a callout request was invalid
     */
    @Override
    public void invalidCalloutResponse(String response) {
        EventTracker.trackInvalidCalloutResponse(response);
    }

    /**
     * Called when the response received for a widget data request was invalid
     */
    @Override
    public void invalidWidgetDataResponse() {
        EventTracker.trackInvalidWidgetDataResponse();
    }

    /**
     * Called when the network request fails
     */
    @Override
    public void networkRequestFailed() {
        // Reports only that a failure occurred; no error details are passed to the tracker.
        EventTracker.trackNetworkRequestFailed();
    }

    /**
     * Called when the token fetch request fails
     */
    @Override
    public void tokenFetchFailed() {
        EventTracker.trackTokenFetchFailed();
    }

    /**
     * Called when decoding a gzipped response fails
     */
    @Override
    public void gzippedResponseDecodingFailed() {
        EventTracker.gzippedResponseDecodingFailed();
    }
}

package com.zoho.search.android.client.analytics;

/**
 * Callbacks for SDK failures. All methods must be implemented, even ones the host ignores.
 */
public interface ZSClientSDKErrorListener {

    /**
     * invalidSearchResponse is invoked when the sdk fails to parse the incoming search response
     * @param rawSearchResponse
     */
    public void invalidSearchResponse(String rawSearchResponse);

    /**
     * invalidCalloutResponse is invoked when the sdk fails to parse the incoming callout response
     * @param rawCalloutResponse
     */
    public void invalidCalloutResponse(String rawCalloutResponse);

    /**
     * invalidWidgetDataResponse is invoked when the sdk fails to parse the incoming widget data response
     */
    public void invalidWidgetDataResponse();

    /**
     * networkRequestFailed is called when a network request failed
     */
    public void networkRequestFailed();

    /**
     * tokenFetchFailed is called when fetching the token fails
     */
    public void tokenFetchFailed();

    /**
     * gzippedResponseDecodingFailed is invoked when decoding a gzipped response fails
     */
    public void gzippedResponseDecodingFailed();

}

package com.zoho.zia.search.autosuggest.auth;

/**
 * Two-way result of an asynchronous token request; exactly one method should be called per
 * request.
 */
public interface ZSClientTokenFetchCallback {
    /**
     *
     * @param newToken New token received from the SDK.
     */
    void onTokenFetched(String newToken);

    /**
     * Called when no token could be obtained, so the pending request can be failed instead of left
     * waiting.
     */
    void onTokenFetchError();
}

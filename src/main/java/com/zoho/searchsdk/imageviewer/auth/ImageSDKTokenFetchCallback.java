/*
 * Receives an asynchronously fetched token, or an error signal carrying no details.
 */
package com.zoho.searchsdk.imageviewer.auth;

public interface ImageSDKTokenFetchCallback {
    void onTokenFetched(String token);
    void onTokenFetchError();
}

/*
 * Receives the outcome of an asynchronous token fetch: token or failure.
 */
package com.zoho.search.android.client.auth;

public interface ZSClientTokenFetchCallback {

    void onTokenFetched(String token);

    void onTokenFetchError();
}

/*
 * Connects the search client's auth adapter to ZohoOneSearchSDK's static methods. Synchronous
 * token fetches, asynchronous token fetches, URL transformation and logout checks are each passed
 * straight to the matching SDK call. The asynchronous path wraps the client callback in a
 * TokenFetchCallback.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.searchsdk.ZohoOneSearchSDK;

/**
 * ZSClientAuthImpl adapts ZohoOneSearchSDK's authentication mechanism for the search client.
 */
public class ZSClientAuthImpl implements ZSClientAuthAdapter {
    @Nullable
    @Override
    public String getToken() {
        return ZohoOneSearchSDK.getToken();
    }

    @Override
    public void getTokenWithCallback(@Nullable final ZSClientTokenFetchCallback zsClientTokenFetchCallback) {
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(@NonNull String token) {
                // Passes the token through unchanged.
                zsClientTokenFetchCallback.onTokenFetched(token);
            }

            @Override
            public void onTokenFetchError() {
                zsClientTokenFetchCallback.onTokenFetchError();
            }
        });
    }

    @Nullable
    @Override
    public String getTransformedURL(@Nullable String urlString) {
        // The result is whatever ZohoOneSearchSDK returns, including null.
        return ZohoOneSearchSDK.getTransformedURl(urlString);
    }

    @Override
    public void checkAndLogOut(@Nullable Context context) {
        // The context argument is not used; the SDK-wide logout check decides what happens.
        ZohoOneSearchSDK.checkAndLogout();
    }
}

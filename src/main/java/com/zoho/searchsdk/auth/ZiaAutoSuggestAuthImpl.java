/*
 * Connects the Zia auto-suggest auth adapter to ZohoOneSearchSDK's static methods, so suggestions
 * share the same token and logout handling as search. Synchronous token fetches, asynchronous
 * token fetches, URL transformation and logout checks each pass straight to the matching SDK call.
 * The asynchronous path wraps the auto-suggest callback in a TokenFetchCallback.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.auth.ZiaAutoSuggestAuthAdapter;

/**
 * ZiaAutoSuggestAuthImpl is a wrapper class that provides authentication adaptation for Zia auto suggest,
 * ensuring compatibility with ZohoOneSearchSDK's authentication mechanism.
 */
public class ZiaAutoSuggestAuthImpl implements ZiaAutoSuggestAuthAdapter {
    @Nullable
    @Override
    public String getToken() {
        return ZohoOneSearchSDK.getToken();
    }

    @Override
    public void getTokenWithCallback(@Nullable final ZSClientTokenFetchCallback zsClientTokenFetchCallback) {
        // Each outcome is passed on one-to-one, with the token forwarded unchanged on success.
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(@NonNull String token) {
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

/*
 * Gives the mail details view its auth data from the Search SDK's shared token methods. A
 * synchronous request returns ZohoOneSearchSDK.getToken() directly. An asynchronous request wraps
 * the mail callback in a TokenFetchCallback that passes on success or error. No current-user data
 * is ever supplied.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.maildetails.auth.MailDetailsAuthAdapter;
import com.zoho.searchsdk.maildetails.auth.MailDetailsCurrentUserData;
import com.zoho.searchsdk.maildetails.auth.MailSDKTokenFetchCallback;

/**
 * MailDetailsAuthImpl provides the Search SDK's access token to the mail details view.
 */
public class MailDetailsAuthImpl implements MailDetailsAuthAdapter {
    @Nullable
    @Override
    public String getToken(@NonNull Context context) {
        // The context is ignored, so every mail details screen receives the same SDK-wide token.
        return ZohoOneSearchSDK.getToken();
    }

    @Override
    public void getTokenWithCallback(@NonNull Context context, @NonNull final MailSDKTokenFetchCallback mailSDKTokenFetchCallback) {
        // The adapter passes each outcome straight through, so the mail callback runs wherever and
        // whenever ZohoOneSearchSDK invokes the wrapper.
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(@NonNull String token) {
                mailSDKTokenFetchCallback.onTokenFetched(token);
            }

            @Override
            public void onTokenFetchError() {
                mailSDKTokenFetchCallback.onTokenFetchError();
            }
        });
    }

    @Nullable
    @Override
    public MailDetailsCurrentUserData getCurrentUser(@NonNull Context context) {
        MailDetailsCurrentUserData imageViewerCurrentUserData = null;
        // Always null, so callers must handle the absence of user details.
        return imageViewerCurrentUserData;
    }
}

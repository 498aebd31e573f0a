/*
 * Gives the image viewer its auth data from the Search SDK's shared token methods. A synchronous
 * request returns ZohoOneSearchSDK.getToken() directly. An asynchronous request wraps the viewer's
 * callback in a TokenFetchCallback that passes on success or error. No current-user data is ever
 * supplied.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerCurrentUserData;

/**
 * ImageViewerAuthImpl provides the Search SDK's access token to the image viewer.
 */
public class ImageViewerAuthImpl implements ImageViewerAuthAdapter {
    @Nullable
    @Override
    public String getToken(@NonNull Context context) {
        // The context is ignored, so every viewer receives the same SDK-wide token.
        return ZohoOneSearchSDK.getToken();
    }

    @Override
    public void getTokenWithCallback(@NonNull Context context, @NonNull final ImageSDKTokenFetchCallback imageSDKTokenFetchCallback) {
        // The adapter passes each outcome straight through, so the viewer callback runs wherever
        // and whenever ZohoOneSearchSDK invokes the wrapper.
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(@NonNull String token) {
                imageSDKTokenFetchCallback.onTokenFetched(token);
            }

            @Override
            public void onTokenFetchError() {
                imageSDKTokenFetchCallback.onTokenFetchError();
            }
        });
    }

    @Nullable
    @Override
    public ImageViewerCurrentUserData getCurrentUser(@NonNull Context context) {
        ImageViewerCurrentUserData imageViewerCurrentUserData = null;
        // Always null, so callers must handle the absence of user details.
        return imageViewerCurrentUserData;
    }
}

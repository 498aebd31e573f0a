/*
 * Adapts the image viewer's auth contract onto MailDetailsSDK, so image requests use the token
 * source set up by MailDetailsSDK.initialize. Both token methods ignore their context argument and
 * rely on the SDK's stored one. The callback variant wraps the image callback in a mail callback
 * that passes each result on unchanged.
 */
package com.zoho.searchsdk.maildetails.auth;

import android.content.Context;

import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerCurrentUserData;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;

public class ImageViewerAuthImpl implements ImageViewerAuthAdapter {

    public String getToken(Context context) {
        return MailDetailsSDK.getToken();
    }

    public void getTokenWithCallback(Context context, final ImageSDKTokenFetchCallback imageSDKTokenFetchCallback) {
        MailDetailsSDK.getTokenWithCallback(new MailSDKTokenFetchCallback() {
            public void onTokenFetched(String token) {
                imageSDKTokenFetchCallback.onTokenFetched(token);
            }

            public void onTokenFetchError() {
                imageSDKTokenFetchCallback.onTokenFetchError();
            }
        });
    }

    /**
     * Supplies no current-user data: this method returns null on every call.
     */
    public ImageViewerCurrentUserData getCurrentUser(Context context) {
        return null;
    }
}

/*
 * Contract supplying auth tokens, directly or through a callback, plus current-user data;
 * ImageViewerSDK loads implementations by class name.
 */
package com.zoho.searchsdk.imageviewer.auth;

import android.content.Context;

public interface ImageViewerAuthAdapter {
    String getToken(Context context);
    void getTokenWithCallback(Context context,ImageSDKTokenFetchCallback callback);
    ImageViewerCurrentUserData getCurrentUser(Context context);
}

/*
 * Declares token access by callback or directly, download URL rewriting, and a Context-based
 * logout check.
 */
package com.zoho.search.android.client.auth;

import android.content.Context;

public interface ZSClientAuthAdapter {

    void getTokenWithCallback(ZSClientTokenFetchCallback zsClientTokenFetchCallback);

    String getToken();

    String getTransformedURL(String originalDownloadURL);

    void checkAndLogOut(Context context);

}

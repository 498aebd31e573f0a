/*
 * Contract that MailDetailsSDK instantiates by class name; an implementation needs a public
 * no-argument constructor and provides tokens directly or through a callback.
 */
package com.zoho.searchsdk.maildetails.auth;

import android.content.Context;

public interface MailDetailsAuthAdapter {

    public String getToken(Context context);

    public void getTokenWithCallback(Context context, MailSDKTokenFetchCallback mailDetailsTokenFetchCallback);

    public MailDetailsCurrentUserData getCurrentUser(Context context);

}

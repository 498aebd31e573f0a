/*
 * Adapts the search SDK's auth interface to the IAM OAuth2 SDK. Tokens are read either
 * synchronously or through an async callback, and user data is copied from the app's current-user
 * utility. URLs are rewritten by the same SDK, which each method looks up anew from the given
 * context.
 */
package com.zoho.search.auth;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;
import com.zoho.searchsdk.auth.CurrentUserData;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.auth.ZOSAuthAdapter;
import com.zoho.searchsdk.util.ZOSLogger;

public class ZOSAuthImpl implements ZOSAuthAdapter {
    LannoVoApplication appState = LannoVoApplication.getInstance();
    @Override
    public String getToken(Context context) {

        try {
            IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.getInstance(context);
            final IAMToken iamToken = iamoAuth2SDK.getToken();
            // Signed-out and unauthorised statuses give null instead of a token string, so callers
            // can't tell them apart from the error paths below.
            if(iamToken.getStatus() == IAMErrorCodes.no_user || iamToken.getStatus() == IAMErrorCodes.UNAUTHORISED_USER){
                return null;
            }

            // If reading the token string throws, the status description is logged and control
            // falls through to the final null return.
            try {
                return iamToken.getToken();
            } catch (Throwable e) {
                ZOSLogger.d("IAM Error", iamToken.getStatus().getDescription());
            }
        } catch (Exception e) {
            ZOSLogger.d("IAM Error", "iam error");
        }

        return null;
    }

    @Override
    public void getTokenWithCallback(Context context, final TokenFetchCallback tokenFetchCallback) {

        IAMTokenCallback iamTokenCallback = new IAMTokenCallback() {
            @Override
            public void onTokenFetchInitiated() {

            }

            @Override
            public void onTokenFetchComplete(IAMToken iamToken) {
                // Only these two statuses become errors; any other status has its token string
                // passed on as fetched.
                if(iamToken.getStatus() == IAMErrorCodes.no_user || iamToken.getStatus() == IAMErrorCodes.UNAUTHORISED_USER){
                    tokenFetchCallback.onTokenFetchError();
                }
                else {
                    tokenFetchCallback.onTokenFetched(iamToken.getToken());
                }
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
                tokenFetchCallback.onTokenFetchError();
            }
        };
        // With a null callback the fetch is still started, but without the wrapper, since the
        // wrapper would dereference the null tokenFetchCallback.
        if(tokenFetchCallback != null) {
            IAMOAuth2SDK.getInstance(context).getTokens(iamTokenCallback);
        }
        else{
            IAMOAuth2SDK.getInstance(context).getTokens((IAMTokenCallback) null);
        }
    }

    @Override
    public CurrentUserData getCurrentUser(Context context) {

        CurrentUserData currentUserData = new CurrentUserData();
        // The returned user is used without a null check, so this needs a current user to exist.
        // Zuid, display name and email are copied as they are.
        ZohoUser user = new MyZohoUtil().getCurrentUser();

        currentUserData.setZuid(user.getZuid());
        currentUserData.setDisplayName(user.getDisplayName());
        currentUserData.setEmail(user.getEmailId());
        return currentUserData;
    }

    @Override
    public String getTransformedURl(Context context, String s) {
        return IAMOAuth2SDK.getInstance(context).getTransformedUrl(s);
    }

    @Override
    public void checkAndLogOut(Context context) {

    }
}

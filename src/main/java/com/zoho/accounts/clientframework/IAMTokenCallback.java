package com.zoho.accounts.clientframework;

/**
 * Told how a token fetch of IAMClientSDK went: started, done with the token, or failed with its
 * error code.
 */
public abstract class IAMTokenCallback {

    public void onTokenFetchInitiated() {
    }

    public abstract void onTokenFetchComplete(IAMToken iamToken);

    public abstract void onTokenFetchFailed(IAMErrorCodes iamErrorCodes);
}

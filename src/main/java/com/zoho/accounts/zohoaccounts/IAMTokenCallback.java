package com.zoho.accounts.zohoaccounts;

/**
 * Told how a token fetch went. The SDK's callers know its events under two sets of names: the
 * fetch events (onTokenFetchInitiated, onTokenFetchComplete, onTokenFetchFailed) and the shorter
 * ones (onSuccess, onError, onFailure, onTokenFailed). A callback overrides the ones it uses; the
 * shorter ones, unless overridden, hand the event on to the matching fetch event, so a callback
 * written against the fetch events hears of it whichever name the SDK used.
 */
public abstract class IAMTokenCallback {

    public void onTokenFetchInitiated() {
    }

    public void onTokenFetchComplete(IAMToken iamToken) {
    }

    public void onTokenFetchFailed(IAMErrorCodes iamErrorCodes) {
    }

    public void onSuccess(IAMToken iamToken) {
        onTokenFetchComplete(iamToken);
    }

    public void onError(IAMErrorCodes errorCode) {
        onTokenFetchFailed(errorCode);
    }

    public void onFailure(IAMErrorCodes errorCode) {
        onTokenFetchFailed(errorCode);
    }

    public void onTokenFailed(IAMErrorCodes errorCode) {
        onTokenFetchFailed(errorCode);
    }

    /**
     * The user left the sign-in page without finishing it.
     */
    public void onCancel() {
    }

    /**
     * The flow has finished, whichever way it went.
     */
    public void onCompleted() {
    }

    /**
     * The same as onCompleted.
     */
    public void onComplete() {
        onCompleted();
    }
}

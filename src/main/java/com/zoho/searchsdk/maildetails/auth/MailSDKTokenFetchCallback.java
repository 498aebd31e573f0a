/*
 * Receives the result of an asynchronous token fetch, either a token or an error.
 */
package com.zoho.searchsdk.maildetails.auth;

public interface MailSDKTokenFetchCallback {

    public void onTokenFetched(String token);

    public void onTokenFetchError();

}

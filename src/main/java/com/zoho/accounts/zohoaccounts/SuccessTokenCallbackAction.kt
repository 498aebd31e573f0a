/*
 * Passes the given token to the Google sign-in callback, if one is set.
 */
package com.zoho.accounts.zohoaccounts

private class SuccessTokenCallbackAction(private val token: IAMToken) {

    fun run() {
        IAMOAuth2SDKImpl.googleSignInTokenCallback?.onSuccess(token)
    }
}

package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * The token callback of a sign-in with the user's Google account on the device. It is told before
 * the Google account picker opens, then of the token as any IAMTokenCallback.
 */
abstract class GoogleNativeSignInCallback : IAMTokenCallback() {

    /**
     * The Google account picker is about to open.
     */
    open fun prepareSignIn() {}
}

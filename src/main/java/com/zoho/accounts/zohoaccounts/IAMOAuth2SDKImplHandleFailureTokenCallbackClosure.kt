/*
 * A coroutine body that reports a token fetch failure and its error code to one of the SDK's
 * static callbacks.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplHandleFailureTokenCallbackClosure(
    private val requestType: String,
    private val code: IAMErrorCodes
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Google sign-in and sign-up requests go to googleSignInCallback and every other type goes
        // to tokenCallback, and the safe call skips a callback that is null.
        if ("GSignIn" == requestType || "GSignUp" == requestType)
            IAMOAuth2SDKImpl.googleSignInCallback?.onTokenFetchFailed(code)
        else
            IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(code)
    }
}

/*
 * A coroutine body that saves the given user data and then fetches that user's token through the
 * AccountsHandler bound to the SDK's context, returning it or null.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplGetTokenClosure2(
    private val impl: IAMOAuth2SDKImpl,
    private val data: UserData
) : suspend (CoroutineScope) -> IAMToken? {
    override suspend fun invoke(scope: CoroutineScope): IAMToken? {
        if (!data.isSignedIn) {
            IAMErrorCodes.NETWORK_ERROR
        }
        IAMOAuth2SDKImpl.saveUserData(data)
        // All three flags are false, unlike the redirection fetch below.
        return AccountsHandler.getInstance(impl.context).fetchToken(data, false, false, false)
    }
}

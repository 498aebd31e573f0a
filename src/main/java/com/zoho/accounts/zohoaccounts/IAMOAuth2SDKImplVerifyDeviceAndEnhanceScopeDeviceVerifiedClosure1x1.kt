/*
 * Fetches an enhanced token for the user's current token and scope on the calling dispatcher. It
 * then switches to the main dispatcher to hand the new token and callback to the next closure.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeDeviceVerifiedClosure1x1(
    private val iamOAuth2SDKImpl: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val iamToken: IAMToken,
    private val currentScope: String,
    private val callback: EnhanceTokenCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getInstance runs first, then context!! throws if the context is null, so the fetch and
        // the main-thread step are skipped.
        val newToken = AccountsHandler.getInstance(iamOAuth2SDKImpl.context).getEnhancedToken(iamOAuth2SDKImpl.context!!, userData, iamToken.token, currentScope)
        withContext(Dispatchers.Main, IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeDeviceVerifiedClosure1x1x1(iamOAuth2SDKImpl, newToken, callback))
    }
}

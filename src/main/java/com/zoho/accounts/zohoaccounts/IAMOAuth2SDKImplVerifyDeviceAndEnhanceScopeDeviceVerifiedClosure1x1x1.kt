/*
 * Suspend block that, when run in a coroutine, asks the SDK implementation to enhance the held
 * token's scope and report through the held callback.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeDeviceVerifiedClosure1x1x1(
    private val iamOAuth2SDKImpl: IAMOAuth2SDKImpl,
    private val iamToken: IAMToken,
    private val callback: EnhanceTokenCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        iamOAuth2SDKImpl.enhanceScope(iamToken,callback)
    }
}

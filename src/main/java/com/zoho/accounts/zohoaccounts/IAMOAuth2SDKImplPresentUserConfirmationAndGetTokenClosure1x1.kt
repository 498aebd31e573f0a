/*
 * Coroutine body that reads the SDK's shared userData and tokenCallback into locals, ignoring its
 * scope argument.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplPresentUserConfirmationAndGetTokenClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = IAMOAuth2SDKImpl.userData
        val callback = IAMOAuth2SDKImpl.tokenCallback
        // Never completes; always fails here
        throw NullPointerException()
    }
}

/*
 * Suspend function over a CoroutineScope, declared to return an IAMNetworkResponse; it holds the
 * AccountsHandler object in a local.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplPresentUserConfirmationAndGetTokenResponseClosure1x1 : suspend (CoroutineScope) -> IAMNetworkResponse {
    override suspend fun invoke(scope: CoroutineScope): IAMNetworkResponse {
        val accountsHandler = AccountsHandler
        // Never completes; always fails here
        throw NullPointerException()
    }
}

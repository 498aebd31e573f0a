/*
 * Stateless suspend function object over a CoroutineScope, declared to yield an
 * IAMNetworkResponse; invoke throws NullPointerException on every call.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplGetJWTKeyOnTokenFetchCompleteResponseClosure1x1x1 :
    suspend (CoroutineScope) -> IAMNetworkResponse {

    override suspend fun invoke(scope: CoroutineScope): IAMNetworkResponse {
        throw NullPointerException()
    }
}

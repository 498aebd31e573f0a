/*
 * Stateless suspend function over a CoroutineScope, returning Unit, with no constructor arguments
 * to set up.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplLoginWithFederatedSigninTokenClosure1x1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Never completes; always fails here
        throw NullPointerException()
    }
}

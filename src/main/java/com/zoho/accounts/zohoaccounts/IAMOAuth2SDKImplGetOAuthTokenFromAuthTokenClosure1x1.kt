/*
 * Stateless suspend function object over a CoroutineScope; invoke throws NullPointerException on
 * every call.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplGetOAuthTokenFromAuthTokenClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}

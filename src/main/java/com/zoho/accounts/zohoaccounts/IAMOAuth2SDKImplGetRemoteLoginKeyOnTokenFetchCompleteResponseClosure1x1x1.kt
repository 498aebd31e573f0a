/*
 * A suspend coroutine body over a CoroutineScope whose result type is Any?, so any value or null.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplGetRemoteLoginKeyOnTokenFetchCompleteResponseClosure1x1x1 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        throw NullPointerException()
    }
}

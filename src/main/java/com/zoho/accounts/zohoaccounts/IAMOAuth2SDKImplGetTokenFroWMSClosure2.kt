/*
 * A suspend coroutine body over a CoroutineScope that yields an IAMToken or null.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplGetTokenFroWMSClosure2 : suspend (CoroutineScope) -> IAMToken? {
    override suspend fun invoke(scope: CoroutineScope): IAMToken? {
        throw NullPointerException()
    }
}

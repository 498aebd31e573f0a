/*
 * Suspend block over a coroutine scope whose invoke throws NullPointerException each time it runs.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class IAMOAuth2SDKImplUpdateTimeZoneClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}

/*
 * Switches to the IO dispatcher and runs the push-verification response closure there, ignoring
 * the response it returns.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplVerifyPushClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, IAMOAuth2SDKImplVerifyPushIamNetworkResponseClosure1x1())
    }
}

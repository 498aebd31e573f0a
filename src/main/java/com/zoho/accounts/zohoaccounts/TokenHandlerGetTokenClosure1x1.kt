/*
 * Implements a suspend function from CoroutineScope to Unit, so the object can be invoked with a
 * scope.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class TokenHandlerGetTokenClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}

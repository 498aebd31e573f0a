/*
 * Implements a suspend function from CoroutineScope to a nullable Any, so the object can be
 * invoked with a scope.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class TokenHandlerGetTokenIamTokenClosure1x1 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        throw NullPointerException()
    }
}

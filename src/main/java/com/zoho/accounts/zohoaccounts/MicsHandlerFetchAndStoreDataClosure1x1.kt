/*
 * Suspend block typed to return any value, but it always returns null.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class MicsHandlerFetchAndStoreDataClosure1x1 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return null
    }
}

/*
 * Suspend coroutine block whose invoke body is empty, so running it does nothing.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.CoroutineScope

internal class MicsHandlerFetchAndStoreDataClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

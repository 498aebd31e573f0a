/*
 * Runs RefreshAllCaches over the bundle's secretProvider on the Default dispatcher, suspending the
 * caller until it returns.
 */
package com.zoho.sdk.vault.providers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearCacheCoroutine(
    private val store: ProviderBundle
) {
    suspend operator fun invoke() {
        val repo = store.secretProvider
        withContext(Dispatchers.Default) {
            RefreshAllCaches(repo).run { invoke() }
        }
    }
}

package com.zoho.sdk.vault.providers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [RefreshAllCaches] on the default dispatcher when the
 * "isVaultOpenForAccess" flag is set.
 */
internal class OpenVaultRefresher(
    private val repository: SecretRepository,
) {
    /**
     * When the flag is false, nothing runs and no cache is refreshed.
     */
    suspend fun refresh() {
        val isVaultOpen = repository.getSyncStore().isVaultOpenForAccess("isVaultOpenForAccess")
        if (isVaultOpen)
            // The refresh runs on the Default dispatcher, and refresh waits for it to finish.
            withContext(Dispatchers.Default) {
                RefreshAllCaches(repository = repository).run { invoke() }
            }
    }
}

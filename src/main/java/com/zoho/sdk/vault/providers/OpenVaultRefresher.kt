package com.zoho.sdk.vault.providers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [RefreshAllCaches] on the default dispatcher when the
 * "isVaultOpenForAccess" flag is set.
 */
internal class OpenVaultRefresher(
    private val repository: SecretRepository,
) : suspend (CoroutineScope) -> Unit {

    // The form SecretRepository launches (the block and its unused continuation argument).
    constructor(repository: SecretRepository, continuation: Continuation<*>?) : this(repository)

    // Launched as a coroutine block: runs refresh.
    override suspend fun invoke(scope: CoroutineScope) = refresh()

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

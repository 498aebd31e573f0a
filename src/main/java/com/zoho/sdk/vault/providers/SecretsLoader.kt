package com.zoho.sdk.vault.providers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.security.SecretRecord

/**
 * Handles the asynchronous processing of vault secrets.
 *
 * This loader orchestrates the following steps:
 * 1. Verifies if the vault is open for access.
 * 2. Invokes the [accessCheckBlock] on [Dispatchers.IO] to retrieve candidate vault items.
 * 3. Resolves the accessible passphrases of each item.
 * 4. Processes the items in parallel, passing each accessible passphrase to [processorBlock].
 *
 * @property scope The [CoroutineScope] used for asynchronous secret processing.
 * @property repository Data source for secrets.
 * @property accessCheckBlock Suspending block invoked on the IO dispatcher to fetch candidates.
 * @property fetchBlock Block returning the candidate passphrases of an item.
 * @property processorBlock Block invoked for every accessible passphrase of an item.
 */
internal class SecretsLoader(
    private val scope: CoroutineScope,
    private val repository: SecretRepository,
    private val accessCheckBlock: suspend () -> List<SecretRecord>,
    private val fetchBlock: (secretItem: SecretRecord) -> List<String>?,
    private val processorBlock: (resultList: MutableList<String>, item: SecretRecord, accessPassphrase: String, passphraseIndex: Int) -> Unit,
) {
    /**
     * Initiates the loading and processing of secrets.
     *
     * @return The results list, or null if the vault is not open for access
     *         or no candidate items were found.
     */
    suspend fun load(): List<String>? {
        val isVaultOpen = repository.getSyncStore()
            .isVaultOpenForAccess("isVaultOpenForAccess")

        // A closed vault returns null before any candidate is fetched.
        if (!isVaultOpen)
            return null

        // The block runs on the IO dispatcher so blocking fetches stay off the caller's thread.
        val secrets = withContext(Dispatchers.IO) {
            SuspendInvoker(accessCheckBlock).invokeBlock()
        }
        // An empty candidate list yields null, not an empty result, so callers can't tell it apart
        // from a closed vault.
        if (secrets.isEmpty())
            return null

        val resultList = mutableListOf<String>()
        // The items are processed concurrently, and all of them share one resultList, so appends
        // from different items may arrive in any order.
        secrets.map { item ->
            scope.async {
                SecretItemProcessor(
                    fetchBlock = fetchBlock,
                    item = item,
                    repository = repository,
                    processorBlock = processorBlock,
                    resultList = resultList
                ).process()
            }
        }.awaitAll()
        // When awaitAll returns, every item has finished; if any item fails, awaitAll throws and
        // nothing is returned.
        return resultList
    }
}

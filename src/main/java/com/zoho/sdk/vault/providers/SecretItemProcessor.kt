package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.util.VaultUtils
import app.security.SecretRecord
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Processes a single [SecretRecord] by resolving its accessible
 * passphrases and passing each one through the [processorBlock].
 *
 * Each processed passphrase is handed to the [processorBlock] together
 * with the shared result list.
 * Intended to be used only by [com.zoho.sdk.vault.providers.SecretsLoader].
 */
internal class SecretItemProcessor(
    private val fetchBlock: (secretItem: SecretRecord) -> List<String>?,
    private val item: SecretRecord,
    private val repository: SecretRepository,
    private val processorBlock: (resultList: MutableList<String>, item: SecretRecord, accessPassphrase: String, passphraseIndex: Int) -> Unit,
    private val resultList: MutableList<String>
) {

    /**
     * The passphrase index passed to processorBlock counts only accessible passphrases, not
     * positions in the fetched candidates.
     */
    suspend fun process() {
        // Null is passed on as the candidates; no check happens here.
        val possibleValues = fetchBlock(item)
        val isShareable = item.isShareable()
        val localState = repository.getLocalState()

        // Suspends until the AccessiblePassphrasesTask work, run on the serial queue, resumes the
        // continuation with the accessible passphrases.
        val accessiblePassValues = suspendCoroutine { cont: Continuation<List<String>> ->
            val errorCel = AccessiblePassphrasesTask(
                candidates = possibleValues,
                localState = localState,
                isShareable = isShareable,
                passphrases = mutableListOf(),
                completionHandler = AccessCheckCallback(cont, 1)
            )
            // The continuation must be resumed exactly once; resuming it twice throws
            // IllegalStateException.
            VaultUtils.runOnSerialQueue(errorCel)
        }
        accessiblePassValues.forEachIndexed { index, passphrase ->
            processorBlock(resultList, item, passphrase, index)
        }
    }
}

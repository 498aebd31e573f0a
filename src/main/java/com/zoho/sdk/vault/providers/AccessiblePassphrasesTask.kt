package com.zoho.sdk.vault.providers

/**
 * The work SecretItemProcessor runs on the serial queue: decrypts an item's candidate passphrases
 * with the vault key that fits the item (the org key when it is shareable, else the
 * passphrase-based key) and keeps the values that decrypt. Once every candidate has answered, the
 * kept values go to completionHandler; no candidates answer at once with an empty list.
 */
internal class AccessiblePassphrasesTask(
    private val candidates: List<String>?,
    private val localState: VaultKeyStore,
    private val isShareable: Boolean,
    private val passphrases: MutableList<String>,
    private val completionHandler: (List<String>) -> Unit
) : () -> Unit {

    override fun invoke() {
        val values = candidates.orEmpty()
        if (values.isEmpty()) {
            completionHandler(passphrases)
            return
        }
        val keys = localState.lockState
        val key = if (isShareable) keys.orgKey else keys.encryptionKey
        var answered = 0
        values.forEach { candidate ->
            localState.vaultRepository.decrypt(candidate, key, false) { decrypted ->
                (decrypted as? String)?.takeIf { it.isNotEmpty() }?.let { passphrases.add(it) }
                answered++
                if (answered == values.size) completionHandler(passphrases)
            }
        }
    }
}

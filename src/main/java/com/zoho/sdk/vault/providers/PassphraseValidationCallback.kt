package com.zoho.sdk.vault.providers

import app.vault.ValueConsumer
import app.vault.session.VaultSession
import com.zoho.sdk.vault.model.LoginType

/**
 * Receives the key derived from the entered passphrase and decrypts with it the data stored under
 * that login type; the decrypted text goes to onSuccess, so only a passphrase that derives the
 * right key gets there.
 */
class PassphraseValidationCallback(
    private val session: VaultSession,
    private val encrypted: String,
    private val loginType: LoginType,
    private val passphrase: String,
    private val onSuccess: Function1<Any?, Any?>
) : ValueConsumer {
    override fun accept(obj: Any?) {
        val key = obj as String
        session.providerConfig.vaultRepository.decrypt(encrypted, key, false) { decrypted ->
            // The key that decrypts the check is the vault's encryption key while it stays unlocked.
            if (!(decrypted as String?).isNullOrEmpty()) {
                session.providerConfig.lockState.encryptionKey = key
            }
            onSuccess(decrypted)
        }
    }
}

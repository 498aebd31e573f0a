package app.secretview

import app.vault.Cancelable
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal
import com.zoho.sdk.vault.providers.SecretRepository

/**
 * Enqueued by decryptSecretFields after all the decryptions of one secret: the script bridge runs
 * it once they have all given their result, and it hands the item and its now decrypted secret to
 * the visitor. hashCode is the secret's hash taken before the decryptions.
 */
class SecretDecryptedCallback(
    val secret: Secret,
    val secretItem: SecretWithColumnInfoInternal,
    val visitedObjectCallback: (SecretWithColumnInfoInternal, Secret) -> Unit,
    val hashCode: Int,
    val secretProvider: SecretRepository
) : Cancelable {
    override fun cancel() {
        visitedObjectCallback(secretItem, secret)
    }
}

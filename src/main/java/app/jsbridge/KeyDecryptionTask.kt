package app.jsbridge

import com.zoho.sdk.vault.util.VaultUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun decryptShareKey(
    repository: QueuedJsEvaluator,
    userKey: String,
    shareId: String,
    shareSecret: String,
): Any? {
    // Each argument is escaped so quotes or backslashes in keys cannot break the JavaScript string
    // literals.
    val expr =
        buildString {
            append("VaultAndroid.decryptShareKey(\"")
            append(VaultUtils.escapeJsonString(userKey))
            append("\", \"")
            append(VaultUtils.escapeJsonString(shareId))
            append("\", \"")
            append(VaultUtils.escapeJsonString(shareSecret))
            append("\");")
        }
    // The evaluation is started on the main thread.
    return withContext(Dispatchers.Main) {
        fetchKey(repository, expr)
    }
}

/**
 * The block SecretVaultRepository.decryptPrivateKey runs blocking for an RSA_1024 vault: the
 * sharing key decrypted in the vault's JavaScript with the user's encryption key and the encrypted
 * private key.
 */
class KeyDecryptionTask(
    private val repository: QueuedJsEvaluator,
    private val sharingKey: String,
    private val privateKey: String,
    private val userEncryptionKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        decryptShareKey(repository, userEncryptionKey, privateKey, sharingKey)
}

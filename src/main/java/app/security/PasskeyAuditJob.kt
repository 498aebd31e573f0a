/*
 * Writes a PASSKEY_ACCESSED audit record for the secret held in data. It first looks up the vault
 * by the secret's vaultId, then records the secret's id and name under the secrets scope.
 */
package app.security

import vault.access.SecretIdentity
import com.zoho.sdk.vault.model.AuditScope
import com.zoho.sdk.vault.model.AuditType
import com.zoho.sdk.vault.model.SecureData
import com.zoho.sdk.vault.util.VaultRegistry
import kotlinx.coroutines.CoroutineScope

class PasskeyAuditJob(private val data: SecureData) {

    /**
     * Suspends while the vault is fetched. requireSecretProps must return a SecretIdentity, or the
     * first cast throws before any audit is written.
     */
    suspend fun runWithScope(scope: CoroutineScope) {
        val secretIdentity = data.requireSecretProps() as SecretIdentity
        val vault = VaultRegistry.getVaultAsync(secretIdentity.vaultId)
        val secretIdInfo = data.requireSecretProps() as SecretIdentity
        val secretNameInfo = data.requireSecretProps() as SecretIdentity
        vault.accountDataManager.recordAudit(
            AuditType.PASSKEY_ACCESSED,
            secretIdInfo.secretId,
            secretNameInfo.secretName,
            AuditScope.SCOPE_SECRETS,
            "Passkey Accessed",
            ""
        )
    }
}

package vault.access

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.AccessLevel

/**
 * The secret a secure value belongs to: the vault (the user's zuid) that holds it, its id and
 * name, the user's access level on it, and whether it is kept under the organisation's key.
 */
@Keep
data class SecretIdentity(
    @JvmField val vaultId: Long,
    @JvmField val secretId: Long,
    @JvmField val secretName: String,
    @JvmField val accessLevel: AccessLevel,
    @JvmField val isEnterprise: Boolean
)

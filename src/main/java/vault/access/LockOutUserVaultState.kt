package vault.access

import com.zoho.sdk.vault.model.VaultErrorCode

/**
 * The user is locked out of the vault; code is the server's error code when it gave one.
 */
data class LockOutUserVaultState(
    @JvmField val code: VaultErrorCode?,
    @JvmField val errorMessage: String
) : VaultState()

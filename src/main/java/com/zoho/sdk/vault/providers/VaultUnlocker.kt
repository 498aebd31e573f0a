package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.model.LoginType
import app.vault.session.VaultSession
import errors.VaultError

/**
 * Unlocks the vault through [VaultSession.unlockVault].
 *
 * The last flag passed to the unlock call depends on the user's [LoginType]:
 * always set for [LoginType.PBKDF2_AES], and for [LoginType.SHA256] only when
 * [force] is set or no sync is required.
 */
internal class VaultUnlocker(
    private val holder: VaultSession,
    private val force: Boolean,
    private val syncRequired: Boolean,
    private val passphrase: String?,
    private val unlockMode: UnlockMode,
    private val password: String?
) {
    suspend fun unlock(): VaultError? {
        val loginType = holder.vaultInfoPref.loginType
        // The when has no else branch, so it relies on LoginType having exactly these two values.
        val shouldRefreshCaches = when (loginType) {
            LoginType.PBKDF2_AES -> true
            // For SHA256 the flag is false only when force is off and a sync is required.
            LoginType.SHA256 -> force || !syncRequired
        }
        return holder.unlockVault(passphrase, unlockMode, password, shouldRefreshCaches)
    }
}

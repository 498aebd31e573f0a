package vault.access

import app.autolock.VaultLockState

/**
 * Picks the key a cipher call uses from a vault's unlocked keys: the org key for data kept under
 * the enterprise org key, the passphrase-based encryption key for everything else.
 */
object UserKeyHolder {
    @JvmStatic
    fun resolveKey(keys: VaultLockState, isOrgKey: Boolean): String =
        if (isOrgKey) keys.orgKey else keys.encryptionKey
}

package vault.access

import com.zoho.sdk.vault.model.VaultErrorCode
import com.zoho.sdk.vault.providers.VaultContext

/**
 * The fix for an access error the server names by its code: kind 0 locks the user out of the
 * vault, kind 1 logs the session out; either way the vault closes with the server's message.
 */
class ErrorCodeAccess(
    @JvmField val code: VaultErrorCode,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(handler: Any?, message: Any?) {
        val context = handler as VaultContext
        val text = message as String
        val state = if (kind == 0) LockOutUserVaultState(code, text) else LogOutVaultState(LogoutReason.DEFAULT, text)
        context.vaultInfoPref.persist(state)
        context.vaultManager.closeVault(text, null, true)
    }
}

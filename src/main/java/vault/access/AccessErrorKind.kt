package vault.access

import com.zoho.sdk.vault.providers.VaultContext

/**
 * The fixes for access errors that carry the SDK's own message rather than a server code: the
 * vault closes with that message and its state is kept, so it can be unlocked again.
 */
enum class AccessErrorKind : Function2<Any?, Any?, Unit> {
    DEFAULT,
    FALLBACK,
    ALTERNATE;

    override fun invoke(handler: Any?, message: Any?) {
        (handler as VaultContext).vaultManager.closeVault(message as String, null, true)
    }
}

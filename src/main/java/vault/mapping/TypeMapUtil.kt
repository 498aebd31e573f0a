package vault.mapping

import app.secretview.FixToVaultAccessError

/**
 * Access errors recognised by the server's message alone. VaultErrorCode lists no code and the SDK
 * names no such message, so no message maps to a fix.
 */
object TypeMapUtil {
    @JvmStatic
    fun fromMessage(message: String): FixToVaultAccessError? = null
}

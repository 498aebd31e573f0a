package vault.access

import com.zoho.sdk.vault.model.VaultErrorCode

/**
 * The branch number of each VaultErrorCode in the response handler's when, by ordinal; 0 for a
 * code that no branch takes.
 */
object VaultErrorCodeSwitchMap {
    @JvmField
    val mapping = IntArray(VaultErrorCode.values().size)
}

/*
 * Base for preferences whose masterKeyName comes from the subclass's masterKeyAlias, read on first
 * use and kept after that; clearAllData passes on to clearAll.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.providers.VaultKeyStore

internal abstract class OpenVaultBasePreference(preferenceName: String, keyHandle: VaultKeyStore?) : VaultBasePreference(preferenceName, keyHandle) {

    abstract val masterKeyAlias: String

    override val masterKeyName: String by lazy {
        masterKeyAlias
    }

    fun clearAllData() {
        clearAll()
    }
}

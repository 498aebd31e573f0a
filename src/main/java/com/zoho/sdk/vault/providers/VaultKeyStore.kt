package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.util.VaultUtils

/**
 * One vault's hold on the Android Keystore: the alias of the master key that wraps the keysets of
 * its encrypted preferences, and the name of the preference file that keeps its key map.
 */
class VaultKeyStore(
    @JvmField val masterKeyAlias: String,
    @JvmField val preferenceName: String
) {

    /**
     * Creates the master key under masterKeyAlias when the Keystore has none yet; an existing key
     * is kept.
     */
    fun ensureKey() {
        VaultUtils.createMasterKey(masterKeyAlias)
    }
}

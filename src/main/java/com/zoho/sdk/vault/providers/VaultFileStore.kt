package com.zoho.sdk.vault.providers

import account.ProvisionResolverVariant
import java.io.File

/**
 * The files of one vault: where they lie on disk (storage) and the key store of the vault that
 * owns them.
 */
class VaultFileStore(
    @JvmField val storage: ProvisionResolverVariant,
    @JvmField val keyStore: VaultKeyStore
) {
    /**
     * A secret's file lies in a folder named by the secret id; with no secret id the name is a
     * website icon's, kept in the "png" folder that the icon views list.
     */
    fun getFile(secretId: Long?, name: String): File =
        File(File(storage.location(), secretId?.toString() ?: "png"), name)

    companion object {
        /** File name of a website's icon in the "png" folder. */
        @JvmStatic
        fun getWebsiteIconName(websiteId: Long): String = "$websiteId.png"
    }
}

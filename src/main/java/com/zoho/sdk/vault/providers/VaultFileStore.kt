package com.zoho.sdk.vault.providers

import account.ProvisionResolverVariant

/**
 * The files of one vault: where they lie on disk (storage) and the key store of the vault that
 * owns them.
 */
class VaultFileStore(
    @JvmField val storage: ProvisionResolverVariant,
    @JvmField val keyStore: VaultKeyStore
)

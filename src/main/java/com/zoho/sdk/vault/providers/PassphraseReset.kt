package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.preference.DbStatePref
import com.zoho.sdk.vault.preference.VaultInfoPref

/**
 * What a passphrase reset clears: the passphrase times kept with the vault's account info and the
 * one kept with its secrets' database state.
 */
class PassphraseReset(
    @JvmField val account: VaultInfoPref,
    @JvmField val database: DbStatePref
)

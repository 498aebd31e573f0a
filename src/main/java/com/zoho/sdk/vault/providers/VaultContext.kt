package com.zoho.sdk.vault.providers

import app.autolock.AutoLockManager
import com.google.gson.Gson
import com.zoho.sdk.vault.preference.AppStatePref
import com.zoho.sdk.vault.preference.DbStatePref
import com.zoho.sdk.vault.preference.VaultInfoPref
import keys.KeyManager

/**
 * Per-vault state shared by the REST layer: the lock manager that every request reports activity
 * to, and the Gson of the vault's models, which also reads its error replies.
 */
class VaultContext internal constructor(
    internal val vaultInfoPref: VaultInfoPref,
    internal val appStatePref: AppStatePref,
    internal val dbStatePref: DbStatePref,
    @JvmField val vaultManager: AutoLockManager,
    @JvmField val keyManager: KeyManager,
    override val gson: Gson
) : VaultErrorHandler

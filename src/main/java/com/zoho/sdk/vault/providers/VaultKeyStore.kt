package com.zoho.sdk.vault.providers

import android.content.SharedPreferences
import app.focus.FocusCallbackLambda
import app.jsbridge.CipherOperator
import app.jsbridge.QueuedJsEvaluator
import app.jsbridge.StackJsEvaluator
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.sdk.vault.rest.VaultApi
import com.zoho.sdk.vault.util.VaultUtils

/**
 * One vault's hold on the Android Keystore: the alias of the master key that wraps the keysets of
 * its encrypted preferences, and the name of the preference file that keeps its key map.
 */
class VaultKeyStore(
    @JvmField val masterKeyAlias: String,
    @JvmField val preferenceName: String
) {
    // The vault this key store belongs to, and the script bridges that run its cipher operations.
    @JvmField var id: Long = 0L
    // The vault's lock state (its keys and whether it is unlocked), read by the auto-lock code.
    @JvmField val lockState = app.autolock.VaultLockState()
    // The same lock state under the name the file callers read (FileDetailsCollector, FileDetailsResponseHandler).
    @JvmField val keyCache = lockState
    lateinit var jsEvaluator: QueuedJsEvaluator
    lateinit var vaultRepository: StackJsEvaluator

    /**
     * The key map's preference file (preferenceName), opened on first use
     * (FocusCallbackLambda kind 9).
     */
    val preferences: SharedPreferences by lazy {
        FocusCallbackLambda(9, LannoVoApplication.getInstance(), this).invoke() as SharedPreferences
    }

    // The vault API built with this store's keys; dropped when the vault's data is cleared.
    @JvmField var cachedVaultApi: VaultApi? = null

    /**
     * A vault's key store: its keys live under the shared master key alias and key map.
     */
    constructor(application: LannoVoApplication, vaultId: Long, queuedEvaluator: QueuedJsEvaluator, stackEvaluator: StackJsEvaluator) :
        this("_zoho_vault_security_master_key_", "vault_keys_map_pref") {
        id = vaultId
        jsEvaluator = queuedEvaluator
        vaultRepository = stackEvaluator
    }

    /**
     * Creates the master key under masterKeyAlias when the Keystore has none yet; an existing key
     * is kept.
     */
    fun ensureKey() {
        VaultUtils.createMasterKey(masterKeyAlias)
    }
}

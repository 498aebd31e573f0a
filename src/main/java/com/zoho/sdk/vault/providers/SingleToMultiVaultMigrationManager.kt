/*
 * Gathers what is needed to read the stored data of a single-vault setup: a keystore built from
 * fixed alias and preference names, and a lazily created view of the old "vaultSettingsPref"
 * settings. OldSettingsPreference binds each property to a preference key through a
 * PreferenceEntry annotation and a delegate from VaultBasePreference.
 */
package com.zoho.sdk.vault.providers

import androidx.annotation.Keep
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.preference.VaultBasePreference
import keystore.KeyStoreManager

object SingleToMultiVaultMigrationManager {

    /**
     * Built only on first access.
     */
    private val oldSettingsLazy = lazy {
        OldSettingsPreference.create("vaultSettingsPref")
    }

    /**
     * Every call passes the same three fixed names to KeyStoreManager.createKeyStore and returns
     * its result.
     */
    fun createKeyStore() = KeyStoreManager.createKeyStore(
        "_zoho_vault_security_master_key_",
        "vault_keys_map_pref",
        "export_passphrase_key"
    )

    @Keep
    private class OldSettingsPreference(preferenceName: String) :
        VaultBasePreference(preferenceName, null) {

        @PreferenceEntry(defaultLong = TIME_5_MINUTES, value = "auto_lock_timeout")
        var autoLockTimeOut: Long by longPreferenceManager

        @PreferenceEntry(defaultLong = STAY_SIGNED_IN_FOR_EVER, value = "stay_signed_in_for")
        private var _staySignedInFor: Long by longPreferenceManager

        // Reading returns the stored value unchanged. Writing first stamps
        // staySignedInForReferenceTime with the current time in milliseconds, then stores the
        // value.
        var staySignedInFor: Long
            get() = _staySignedInFor

            set(value) {
                staySignedInForReferenceTime = System.currentTimeMillis()
                _staySignedInFor = value
            }

        @PreferenceEntry(defaultLong = STAY_SIGNED_IN_FOR_EVER, value = "staySignedInForReferenceTime")
        internal var staySignedInForReferenceTime by longPreferenceManager

        @PreferenceEntry(defaultLong = TIME_2_MINUTES, value = "clear_clipboard_timeout")
        var clearClipboardTimeout: Long by longPreferenceManager

        @PreferenceEntry(defaultBoolean = false, value = "is_lock_on_exit")
        var isLockOnExit: Boolean by booleanPreferenceManager

        @PreferenceEntry(defaultBoolean = true, value = "is_auto_lock_on_screen_lock")
        var isLockOnScreenLock: Boolean by booleanPreferenceManager

        companion object {

            fun create(preferenceName: String) = OldSettingsPreference(preferenceName)

            const val TIME_1_DAY = 86_400_000L
            const val NEVER_AUTO_LOCK = -1L
            const val STAY_SIGNED_IN_FOR_EVER = -1L
            /**
             * 1_00_000L * 3 is 300,000 ms, which is five minutes.
             */
            const val TIME_5_MINUTES = 1_00_000L * 3
            const val TIME_1_MINUTES = 60_000L
            const val TIME_2_MINUTES = 120_000L
            /**
             * 1_0000L is 10,000 ms.
             */
            const val TIME_10_SECONDS = 1_0000L
        }

        // Keys and values of this old store are declared unencrypted.
        override val isEncryptedKey = false

        override val isEncryptedValue = false

    }

}

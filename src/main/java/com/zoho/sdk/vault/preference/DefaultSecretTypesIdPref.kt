/*
 * Holds one long id per default secret type, each under its own entry name, in a preference named
 * after a zuid. The ids can be read anywhere but written only inside this module, and instances
 * come from getInstance, which derives the name through getPreferenceName.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.providers.VaultKeyStore

class DefaultSecretTypesIdPref(preferenceName: String, keyHandle: VaultKeyStore) :
    VaultBasePreference(preferenceName, keyHandle) {

    /**
     * Neither keys nor values are marked for encryption.
     */
    override val isEncryptedKey: Boolean = false
    override val isEncryptedValue: Boolean = false

    /**
     * The internal setter on this and on each id below lets other modules read the ids but not
     * change them.
     */
    @PreferenceEntry("web_secret_id")
    var webSecretId by longPreferenceManager
        internal set
    @PreferenceEntry("health_care_id")
    var healthCareId by longPreferenceManager
        internal set
    @PreferenceEntry("file_store_id")
    var fileStoreId by longPreferenceManager
        internal set
    @PreferenceEntry("unix_id")
    var unixId by longPreferenceManager
        internal set
    @PreferenceEntry("bank_account_id")
    var bankAccountId by longPreferenceManager
        internal set
    @PreferenceEntry("windows_id")
    var windowsId by longPreferenceManager
        internal set
    @PreferenceEntry("social_security_number_id")
    var socialSecurityNumberId by longPreferenceManager
        internal set
    @PreferenceEntry("payment_card_id")
    var paymentCardId by longPreferenceManager
        internal set
    @PreferenceEntry("secure_note_id")
    var secureNoteId by longPreferenceManager
        internal set
    @PreferenceEntry("address_id")
    var addressId by longPreferenceManager
        internal set
    @PreferenceEntry("passkey_id")
    var passkeyId by longPreferenceManager
        internal set

    companion object {
        private const val PREFERENCE_NAME_SUFFIX = "_default_secret_types_ids"

        /**
         * Creates a new instance on every call, named by getPreferenceName.
         */
        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore): DefaultSecretTypesIdPref {
            return DefaultSecretTypesIdPref(getPreferenceName(zuid), keyHandle)
        }

        internal fun getPreferenceName(zuid: Long): String {
            // For zuid 42 this gives "42_default_secret_types_ids"; the same zuid always maps to
            // the same name.
            return "$zuid$PREFERENCE_NAME_SUFFIX"
        }
    }
}

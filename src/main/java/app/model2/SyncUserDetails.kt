/*
 * Holds mutable user state for sync, mapped from snake_case JSON keys. The three mark methods only
 * raise their flags to true, and nothing in this class lowers them again.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * primaryDeviceName and passphraseEnabledTime have no defaults, so every construction must supply
 * them.
 */
data class SyncUserDetails(
    @c_2("mode")
    var mode: Int = 0,
    @c_2("mode_pref")
    var modePref: Int = 0,
    @c_2("bio_type")
    var bioType: Int = 0,
    @c_2("is_reauth")
    var isReauth: Boolean = false,
    @c_2("primary_device_name")
    var primaryDeviceName: String,
    @c_2("restrict_signin")
    var restrictSignIn: Boolean? = null,
    @c_2("has_passphrase")
    var hasPassphrase: Boolean = false,
    @c_2("has_secret_key")
    var hasSecretKey: Boolean = false,
    @c_2("has_backup_number")
    var hasBackupNumber: Boolean = false,
    @c_2("tp_secret_sync")
    var tpaSecretSync: Boolean = false,
    @c_2("passphrase_time")
    var passphraseEnabledTime: String,
    @c_2("modified_time")
    var modifiedTime: Long = 0,
    @c_2("enc_provider")
    var enc_provider: String? = null,
    @c_2("smartsignin_status")
    var smartSignInStatus: Int = 0,
    @c_2("signin_using_lannovo")
    var signInUsingLannoVo: Int = 0,
    @c_2("mfa_enabled")
    var isMfaEnabled: Boolean = false,
    @c_2("is_sms_mode_enabled")
    var isSmsAllowed: Boolean = false,
    @c_2("has_pending_push")
    var userHasPendingPush: Boolean? = null,
    @c_2("is_bck_gen_required")
    var isBackupGenerationRequired: Boolean? = null,
    @c_2("tpa_enabled")
    var tpaEnabled: Boolean? = null
) {

    /**
     * Sets the value sent as tp_secret_sync to true. To clear it again, assign the property
     * directly.
     */
    fun markTpSecretSync() {
        tpaSecretSync = true
    }

    fun markHasPassphrase() {
        hasPassphrase = true
    }

    fun markHasBackupNumber() {
        hasBackupNumber = true
    }
}

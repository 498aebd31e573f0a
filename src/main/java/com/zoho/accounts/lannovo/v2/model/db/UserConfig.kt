/*
 * Holds one user's stored settings, keyed by zuid: passphrase, salts, key pair, encryption
 * properties, FCM tokens and sync time. Each secondary constructor fills the fields it does not
 * take with empty strings and a sync time of 0L, sets logsEnabled to true and leaves ssoEnabled at
 * false.
 */
package com.zoho.accounts.lannovo.v2.model.db

data class UserConfig(
    var zuid: String,
    var passphrase: String?,
    var enc_salt: String?,
    var rec_salt: String?,
    var private_key: String?,
    var public_key: String?,
    var passphraseEnabledTime: String?,
    var aesProperties: String?,
    var logsEnabled: Boolean = false,
    var fcmToken: String?,
    var newFcmToken: String?,
    var syncTime: Long?,
    var ssoEnabled: Boolean? = false
) {
    /**
     * Only the zuid is set; every nullable text field becomes empty rather than null.
     */
    constructor(zuid: String) : this(
        zuid,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        logsEnabled = true,
        "",
        "",
        0L,
    )

    constructor(zuid: String, passphrase: String?, private_key: String?, public_key: String?,passphraseEnabledTime: String?) : this(
        zuid,
        passphrase,
        "",
        "",
        private_key,
        public_key,
        passphraseEnabledTime,
        "",
        logsEnabled = true,
        "",
        "",
        0L,
    )

    /**
     * pbkdf2Key is stored in the private_key slot, and public_key is left empty.
     */
    constructor(
        zuid: String,
        passphrase: String?,
        enc_salt: String?,
        rec_salt: String?,
        passphraseEnabledTime:String?,
        encProperty: String?,
        pbkdf2Key: String?
    ) : this(
        zuid,
        passphrase,
        enc_salt,
        rec_salt,
        pbkdf2Key,
        "",
        passphraseEnabledTime,
        encProperty,
        true,
        "",
        "",
        0L,
    )

    /**
     * Only fcmToken is set; newFcmToken starts empty.
     */
    constructor(zuid: String, fcmToken: String) : this(
        zuid,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        true,
        fcmToken,
        "",
        0L,
    )

}

package com.zoho.sdk.vault.db

import androidx.annotation.Keep

import com.zoho.sdk.vault.model.SecureData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import passkeys.PasskeyRequirable

@Keep
data class Passkey(
    override var displayName: String = "",
    var secretId: Long = -1,
    override var lastModifiedTime: Long = -1,
    override var credId: String,
    var algorithm: Long = -7,
    override var uid: String,
    override var rpId: String,
    override var username: String,
    var secureCredPrivateKey: SecureData?,
    override var passkeyCreationTime: Long,
    override var lastUsedTimeMs: Long
) : PasskeyRequirable {
    /**
     * The no-argument constructor falls back to the defaults, with an empty SecureData and zero
     * times.
     */
    constructor() : this("", -1, -1, "", -7, "", "", "", SecureData(), 0, 0)

    override val credPrivateKey: String
        get() {
            // A missing key container is treated as a programming error and throws rather than
            // returning an empty key.
            val secureDataObject = secureCredPrivateKey ?: throw RuntimeException("secureCredPrivateKey should not be NULL while accessing credPrivateKey")
            val decryptedData = secureDataObject.decryptedData
            // Releases the decrypted key in the background once it has been read
            CoroutineScope(Dispatchers.Default).launch {
                // The clear runs asynchronously, so the returned string stays usable while the
                // cached plaintext is released afterwards, unless it has since been decrypted again.
                if (secureDataObject.decryptedData === decryptedData) secureDataObject.decryptedData = null
            }
            // Throws when the data was never decrypted, so callers must decrypt before reading.
            return decryptedData ?: throw RuntimeException("secureCredPrivateKey should be decrypted before accessing credPrivateKey")
        }
}

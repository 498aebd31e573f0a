package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithUrls

/**
 * Each URL is its own SecureData; the list may be null. lastModifiedTime defaults to -1 and is
 * mutable.
 */
@Keep
data class EncryptedPasswordUrl(
    override val secretId: Long,
    override val encryptedUrls: ArrayList<SecureData>?,
    override val isShareable: Boolean,
    override var lastModifiedTime: Long = -1
) : SecretWithUrls {

}

package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithTags

/**
 * The tags are held as one SecureData and may be null; the id and flags stay plain.
 */
@Keep
data class EncryptedPasswordTags(
    override val secretId: Long,
    override val encryptedTags: SecureData?,
    override val isShareable: Boolean,
    override val lastModifiedTime: Long
) : SecretWithTags {

}

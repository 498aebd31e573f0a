package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithDescription

/**
 * Only the description is encrypted and it may be null; isShareable and lastModifiedTime stay
 * plain.
 */
@Keep
data class EncryptedPasswordDescription(
    override val secretId: Long,
    override val encryptedDescription: SecureData?,
    override val isShareable: Boolean,
    override val lastModifiedTime: Long
) : SecretWithDescription {

}

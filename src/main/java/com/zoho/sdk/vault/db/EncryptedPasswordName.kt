package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithName

/**
 * lastModifiedTime defaults to -1 and is mutable, so it can be set after the object is built.
 */
@Keep
data class EncryptedPasswordName(
    override val secretId: Long,
    override val encryptedSecretName: SecureData?,
    override val isShareable: Boolean,
    override var lastModifiedTime: Long = -1
) : SecretWithName {

}

package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithTags

/**
 * The tags are held as one SecureData and may be null; the id and flags stay plain.
 */
@Keep
data class EncryptedPasswordTags(
    @get:JvmName("secretIdValue") val secretId: Long,
    @get:JvmName("encryptedTagsValue") val encryptedTags: SecureData?,
    @get:JvmName("isShareableValue") val isShareable: Boolean,
    @get:JvmName("lastModifiedTimeValue") val lastModifiedTime: Long
) : SecretWithTags {
    // The Java interface's getters, handing on the properties (whose own getters are renamed on
    // the JVM, as a Kotlin property cannot implement a Java getter).
    override fun getSecretId(): Long = secretId

    override fun getEncryptedTags(): SecureData? = encryptedTags

    override fun isShareable(): Boolean = isShareable

    override fun getLastModifiedTime(): Long = lastModifiedTime

}

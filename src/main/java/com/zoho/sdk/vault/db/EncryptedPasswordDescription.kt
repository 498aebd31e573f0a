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
    @get:JvmName("secretIdValue") val secretId: Long,
    @get:JvmName("encryptedDescriptionValue") val encryptedDescription: SecureData?,
    @get:JvmName("isShareableValue") val isShareable: Boolean,
    @get:JvmName("lastModifiedTimeValue") val lastModifiedTime: Long
) : SecretWithDescription {
    // The Java interface's getters, handing on the properties (whose own getters are renamed on
    // the JVM, as a Kotlin property cannot implement a Java getter).
    override fun getSecretId(): Long = secretId

    override fun getEncryptedDescription(): SecureData? = encryptedDescription

    override fun isShareable(): Boolean = isShareable

    override fun getLastModifiedTime(): Long = lastModifiedTime

}

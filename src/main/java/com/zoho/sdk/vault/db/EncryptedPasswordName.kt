package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SecureData
import app.security.SecretWithName

/**
 * lastModifiedTime defaults to -1 and is mutable, so it can be set after the object is built.
 */
@Keep
data class EncryptedPasswordName(
    @get:JvmName("secretIdValue") val secretId: Long,
    @get:JvmName("encryptedSecretNameValue") val encryptedSecretName: SecureData?,
    @get:JvmName("isShareableValue") val isShareable: Boolean,
    @get:JvmName("lastModifiedTimeValue") var lastModifiedTime: Long = -1
) : SecretWithName {
    // The Java interface's getters, handing on the properties (whose own getters are renamed on
    // the JVM, as a Kotlin property cannot implement a Java getter).
    override fun getSecretId(): Long = secretId

    override fun getEncryptedSecretName(): SecureData? = encryptedSecretName

    override fun isShareable(): Boolean = isShareable

    override fun getLastModifiedTime(): Long = lastModifiedTime

}

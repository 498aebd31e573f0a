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
    @get:JvmName("secretIdValue") val secretId: Long,
    @get:JvmName("encryptedUrlsValue") val encryptedUrls: ArrayList<SecureData>?,
    @get:JvmName("isShareableValue") val isShareable: Boolean,
    @get:JvmName("lastModifiedTimeValue") var lastModifiedTime: Long = -1
) : SecretWithUrls {
    // The Java interface's getters, handing on the properties (whose own getters are renamed on
    // the JVM, as a Kotlin property cannot implement a Java getter).
    override fun getSecretId(): Long = secretId

    override fun getEncryptedUrls(): ArrayList<SecureData>? = encryptedUrls

    override fun isShareable(): Boolean = isShareable

    override fun getLastModifiedTime(): Long = lastModifiedTime

}

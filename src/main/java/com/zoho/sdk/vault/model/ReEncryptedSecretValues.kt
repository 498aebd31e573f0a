/*
 * Holds one secret's encrypted fields as read by Gson and exposes them through SecretEntity, with
 * most constructor properties overriding interface members directly. @get:JvmName renames the
 * Kotlin getters of secretId, filesInfo and lastModifiedTime, so their JVM names do not clash with
 * the hand-written getSecretId, getFilesInfo and getLastModifiedTime overrides, which return those
 * same properties.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.sdk.vault.db.FileInfo
import com.zoho.sdk.vault.db.NewPasskeyData
import com.zoho.sdk.vault.db.SecretFieldHistoricValues

import app.security.SecretEntity

@Keep
data class ReEncryptedSecretValues(
    @Expose @SerializedName("SECRET_AUTO_ID") @get:JvmName("secretIdValue") val secretId: Long,
    @Expose @SerializedName("IS_SHARED") val isShareableYesNo: String,
    @Expose @SerializedName("SECRETDATA") override val secretHash : HashMap<String, SecureData>,
    @Expose @SerializedName("CUSTOMCOLUMN") override val customData: CustomData?,
    @Expose @SerializedName("SECURENOTE") override val secretNote: SecureData?,
    @Expose @SerializedName("FILES") @get:JvmName("filesInfoValue") var filesInfo: HashSet<FileInfo>?,
    @Expose @SerializedName("totp") override val secureTotpUrl: SecureData?,
    @Expose @SerializedName("passkeyData") override val encryptedPasskeyData: NewPasskeyData?,
    @Expose @SerializedName("OLD_VALUES") override var secretHistory: ArrayList<SecretFieldHistoricValues>?,
    @Expose @SerializedName("encsecretname") override var encryptedSecretName: SecureData?,
    @Expose @SerializedName("encdescription") override var encryptedDescription: SecureData?,
    @Expose @SerializedName("encryptedurls") override var encryptedUrls: ArrayList<SecureData>?,
    @Expose @SerializedName("encryptedtags") override var encryptedTags: SecureData?
) : SecretEntity {
    /**
     * Starts null, and its private setter means only this class can reassign it.
     */
    override var newFilesInfo: ArrayList<NewFileInfo>? = null
        private set
    /**
     * It is declared in the body, not the constructor, so equals, hashCode and copy ignore it, and
     * it starts at 0.
     */
    @get:JvmName("lastModifiedTimeValue") var lastModifiedTime: Long = 0L
    /**
     * Only the exact string "YES" counts as shareable, so "yes" or "Y" gives false.
     */
    override fun isShareable(): Boolean = isShareableYesNo == "YES"

    // The Java interface SecretRecord's getters (a Kotlin property cannot implement them) and
    // SecretEntity's getFilesInfo, handing on the properties.
    override fun getSecretId(): Long = secretId

    override fun getFilesInfo(): HashSet<FileInfo>? = filesInfo

    override fun getLastModifiedTime(): Long = lastModifiedTime
}

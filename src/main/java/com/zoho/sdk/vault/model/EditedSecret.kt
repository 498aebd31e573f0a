/*
 * Holds the edited state of a secret as a Gson-mapped data class, where each @SerializedName gives
 * the JSON key for its field. It exposes that state through the SecretEntity interface. When Gson
 * is set to require @Expose, fields without it, such as secretId, are left out of the JSON.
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
data class EditedSecret(
    @get:JvmName("secretIdValue") val secretId: Long,
    @Expose @SerializedName("encsecretname") override val encryptedSecretName: SecureData?,
    @Expose @SerializedName("encdescription") override val encryptedDescription: SecureData?,
    @Expose @SerializedName("encryptedurls") override val encryptedUrls: ArrayList<SecureData>?,
    @Expose @SerializedName("encryptedtags") override val encryptedTags: SecureData?,
    @Expose @SerializedName("secretdata") override val secretHash: HashMap<String, SecureData>,
    @Expose @SerializedName("oldvalues") val oldValues: HashMap<String, String>?,
    @Expose @SerializedName("old_values") override val secretHistory: ArrayList<SecretFieldHistoricValues>?,
    @Expose @SerializedName("secretname") val secretName: String,
    @Expose @SerializedName("isshared") val isShared: String,
    @Expose @SerializedName("classification") val classification: Classification,
    @Expose @SerializedName("securenote") override val secretNote: SecureData?,
    @Expose @SerializedName("passwordmodified") val isPasswordModified: Boolean,
    @Expose @SerializedName("policyid") val policyId: String?,
    @Expose @SerializedName("secrettypeid") val secretTypeId: String,
    @Expose @SerializedName("files") override val newFilesInfo: java.util.ArrayList<NewFileInfo>?,
    @Expose @SerializedName("deletedFiles") val deletedFiles: HashSet<String>,
    @Expose @SerializedName("totp") override val secureTotpUrl: SecureData?,
    @Expose @SerializedName("customcolumnnew") override val customData: CustomData?,
    @Expose @SerializedName("passkeyData") override val encryptedPasskeyData: NewPasskeyData?,
    @Expose @SerializedName("passkeyDeleted") val isPasskeyDeleted: Boolean?
) : SecretEntity {
    // SecretRecord is a Java interface, which a Kotlin property cannot implement.
    override fun getSecretId(): Long = secretId

    // The match is exact and case-sensitive, so "YES" gives true, while "yes", "NO" or any other
    // text gives false.
    override fun isShareable(): Boolean = isShared == "YES"

    // Returns null whatever the fields hold; file changes are carried in newFilesInfo and
    // deletedFiles.
    override fun getFilesInfo(): HashSet<FileInfo>? {
        return null
    }

    // Always 0L; no modification time is stored in this class.
    override fun getLastModifiedTime(): Long {
        return 0L
    }

    companion object
}

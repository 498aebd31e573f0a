/*
 * Describes the request body for adding a secret, with each field written under the JSON key in
 * its SerializedName annotation when Gson serializes it. The secondary constructor builds the body
 * from a stored Secret. The SecretEntity members that the body has no data for answer with null or
 * 0 instead of reading any field.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.security.SecretEntity
import com.zoho.sdk.vault.db.FileInfo
import com.zoho.sdk.vault.db.NewPasskeyData
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretFieldHistoricValues

@Keep
data class AddSecretBody constructor(
    @SerializedName("secretdata") @Expose override val secretHash: HashMap<String, SecureData>,
    @SerializedName("secretname") @Expose val secretName: String,
    @SerializedName("isshared") @Expose val isShared: String,
    @SerializedName("classification") @Expose val classification: Classification,
    @SerializedName("securenote") @Expose override val secretNote: SecureData?,
    @SerializedName("chamberids") @Expose val chamberIds: Collection<String>?,
    @SerializedName("policyid") @Expose val policyId: Long?,
    @SerializedName("secrettypeid") @Expose val secretTypeId: String,
    @SerializedName("customcolumnnew") @Expose override val customData: CustomData?,
    @SerializedName("totp") @Expose override val secureTotpUrl: SecureData?,
    @SerializedName("files") @Expose override val newFilesInfo: ArrayList<NewFileInfo>?,
    @SerializedName("encsecretname") @Expose override val encryptedSecretName: SecureData?,
    @SerializedName("encdescription") @Expose override val encryptedDescription: SecureData?,
    @SerializedName("encryptedurls") @Expose override val encryptedUrls: ArrayList<SecureData>?,
    @SerializedName("encryptedtags") @Expose override val encryptedTags: SecureData?,
    @SerializedName("passkeyData") @Expose override val encryptedPasskeyData: NewPasskeyData?
) : SecretEntity {

    /**
     * Maps the Secret field by field with a few conversions. Shareability becomes the string "YES"
     * or "NO", which isShareable() reads back. The secret type id is turned into a string. An
     * empty file list becomes null, so an empty array is never sent. The passkey data is copied
     * into a new NewPasskeyData, one field at a time.
     */
    constructor(secret: Secret, chamberIds: Collection<String>?) : this(
        secret.secretHash,
        secret.name,
        if (secret.isShareable()) "YES" else "NO",
        secret.classification,
        secret.secretNote,
        chamberIds,
        secret.policyId,
        secret.secretTypeId.toString(),
        secret.customData,
        secret.secureTotpUrl,
        secret.newFilesInfo?.takeIf { it.isNotEmpty() },
        secret.encryptedSecretName,
        secret.encryptedDescription,
        secret.encryptedUrls,
        secret.encryptedTags,
        secret.encryptedPasskeyData?.let { passkey ->
            NewPasskeyData(
                algorithm = passkey.algorithm,
                username = passkey.username,
                privateKey = passkey.privateKey,
                rpId = passkey.rpId,
                credId = passkey.credId,
                userHandle = passkey.userHandle
            )
        }
    )

    override fun getFilesInfo(): HashSet<FileInfo>? {
        return null
    }

    override val secretHistory: ArrayList<SecretFieldHistoricValues>?
        get() = null

    override fun isShareable(): Boolean {
        // Only the exact, case-sensitive "YES" counts as shared, so "yes" or any other value gives
        // false.
        return isShared == "YES"
    }

    override fun getLastModifiedTime(): Long {
        return 0
    }

    override fun getSecretId(): Long {
        return 0
    }
}

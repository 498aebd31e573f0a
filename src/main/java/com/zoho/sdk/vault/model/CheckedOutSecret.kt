/*
 * Carries the reply to checking out one secret: the operation status and message, trash flag,
 * request state, notes and field values keyed by string. It also holds optional passkey and custom
 * column data and the checkout timeout.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.EncryptedPasskeyData
import java.util.HashMap

/**
 * Only passkeyData and customColumn are nullable, and no field has a default. Here opMsg maps to a
 * plain string, not to the object used in sharing results.
 */
@Keep
data class CheckedOutSecret(
    @Expose
    @SerializedName("secretid")
    val secretId: Long,

    @Expose
    @SerializedName("istrashed")
    val isTrashed: Boolean,

    @Expose
    @SerializedName("opMsg")
    val message: String,

    @Expose
    @SerializedName("opStatus")
    val isOperationSuccess: Boolean,

    @Expose
    @SerializedName("passkeyData")
    val passkeyData: EncryptedPasskeyData?,

    @Expose
    @SerializedName("customcolumn")
    val customColumn: CustomData?,

    @Expose
    @SerializedName("notes")
    val secretNote: SecureData,

    @Expose
    @SerializedName("requeststatus")
    val requestStatus: RequestStatus,

    @Expose
    @SerializedName("secretData")
    val secretHash: HashMap<String, SecureData>,

    @Expose
    @SerializedName("timeout")
    val checkOutTimeOutInMinutes: TimeInMinutes,
)

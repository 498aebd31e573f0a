/*
 * Groups the re-encrypted secret values shared into one chamber, keyed by the chamberid and
 * secretData JSON fields.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ReEncryptedSecretForChamberSharing(
    @Expose @SerializedName("chamberid") val chamberId: String,
    @Expose @SerializedName("secretData") val secretList : List<ReEncryptedSecretValues>
)

/*
 * Splits a delete response into deleted and undeleted secret ids, accepting upper or lower case
 * keys; a missing key leaves an empty list.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteSecretsDetail(
    @SerializedName(value = "UNDELETED", alternate = ["undeleted"]) @Expose val unDeletedSecretIds: List<Long> = emptyList(),
    @SerializedName(value = "DELETED", alternate = ["deleted"]) @Expose val deletedSecretIds: List<Long> = emptyList()
)

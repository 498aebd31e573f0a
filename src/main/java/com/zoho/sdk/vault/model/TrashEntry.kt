/*
 * Gson-mapped pair that marks one secret, by id, as trashed or restored.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class TrashEntry(
    @Expose
    @SerializedName("istrashed")
    val isTrashed: Boolean,
    @Expose
    @SerializedName("secretid")
    val secretId: Long
)

/*
 * Pairs a customId with a serviceId, both non-null strings that Gson writes under keys of the same
 * names.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep data class GetPlansBody(
    @Expose @SerializedName(value = "customId") val customId: String,
    @Expose @SerializedName(value = "serviceId") val serviceId: String
)

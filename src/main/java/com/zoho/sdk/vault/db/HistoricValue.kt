/*
 * Gson maps the JSON keys "timestamp" and "oldvalue" to timeStamp and secureData; both must be
 * passed to the constructor.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.SecureData

@Keep
data class HistoricValue(
    @Expose @SerializedName("timestamp") val timeStamp: Long,
    @Expose @SerializedName("oldvalue") val secureData: SecureData
)

/*
 * Holds the past values of one named column of a secret, read from JSON with the OLDVALUE array
 * becoming a list of HistoricValue entries.
 */
package com.zoho.sdk.vault.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class SecretFieldHistoricValues(
    @Expose @SerializedName("SECRETHISTORY_AUTO_ID")
    val fieldHistoryId: Long,

    @Expose @SerializedName("SECRET_AUTO_ID")
    val secretId: Long,

    @Expose @SerializedName("COLUMNNAME")
    val fieldName: String,

    @Expose @SerializedName("OLDVALUE")
    val historicValues: ArrayList<HistoricValue>
)

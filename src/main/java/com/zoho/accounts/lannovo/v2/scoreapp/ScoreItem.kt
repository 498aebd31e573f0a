/*
 * Gson model of one scored check, identified by index and key, with a status and optional
 * suggestion texts and value that stay null when absent.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import com.google.gson.annotations.SerializedName

data class ScoreItem(
    @SerializedName("index") val index: Int,
    @SerializedName("key") val key: String,
    @SerializedName("status") val status: String?,
    @SerializedName("suggestion") val suggestion: String? = null,
    @SerializedName("msuggestion") val msuggestion: String? = null,
    @SerializedName("value") val value: String? = null
)

package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes this under snake_case keys; status and modePref go out as plain integers.
 */
data class PushStatusUpdate(
    @SerializedName("status") val status: Int,
    @SerializedName("token_id") val tokenId: String,
    @SerializedName("mode_pref") val modePref: Int,
    @SerializedName("type") val type: String,
)

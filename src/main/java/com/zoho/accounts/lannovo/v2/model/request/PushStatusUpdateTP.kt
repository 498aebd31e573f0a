/*
 * Gson request body like PushStatusUpdate, but with a required totp_code field in place of the
 * optional device_id; PushVerifyRequestTP wraps it.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class PushStatusUpdateTP(
    @SerializedName("status") val status: Int,
    @SerializedName("token_id") val tokenId: String,
    @SerializedName("mode_pref") val modePref: Int,
    @SerializedName("type") val type: String,
    @SerializedName("totp_code") val totpCode: String,
)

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
    /** Sent only when set (Gson leaves nulls out): the device the answer comes from. */
    @SerializedName("device_id") val deviceId: String? = null,
) {
    /**
     * The reverse sign-in's and the approval request's form (ReverseSignInCallback2,
     * NotificationApprovalRequest): token id first, then status, mode preference, type and device.
     */
    constructor(tokenId: String, status: Int, modePref: Int, type: String, deviceId: String?) :
        this(status, tokenId, modePref, type, deviceId)
}

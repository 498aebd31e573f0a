package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * Gson mapping of one session; session_time arrives as a string, while latitude and longitude are
 * doubles.
 */
data class Session(
    @SerializedName("session_name")
    val sessionName: String,
    @SerializedName("session_info")
    val sessionInfo: String,
    @SerializedName("session_time")
    val sessionTime: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) {
    // What the session rows and the close-session dialog read; each may be absent from the
    // server's answer, so the rows fall back to "unknown".
    @SerializedName("title")
    var title: String? = null
    @SerializedName("display_name")
    var displayName: String? = null
    @SerializedName("ip_address")
    var ipAddress: String? = null
    @SerializedName("os")
    var os: String? = null
    @SerializedName("login_time")
    var loginTime: String? = null
    @SerializedName("logout_time")
    var logoutTime: String? = null
    @SerializedName("is_current")
    var isCurrent: Boolean? = null
    @SerializedName("is_primary")
    var isPrimary: Boolean = false
    // The marker title on the sessions map.
    @SerializedName("session_id")
    var id: String? = null
}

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
)

/*
 * Gson maps server_time to a Long and smartsignin_enabled to a Boolean flag.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class ServerDetails(
    @SerializedName("server_time")
    val serverTime: Long,
    @SerializedName("smartsignin_enabled")
    val smartSignInEnabled: Boolean
)

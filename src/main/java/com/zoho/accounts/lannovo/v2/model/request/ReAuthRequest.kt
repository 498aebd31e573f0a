/*
 * Sends an empty ReAuth object nested under the reauth JSON key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class ReAuthRequest(
    @SerializedName("reauth") val reauth: ReAuth
)

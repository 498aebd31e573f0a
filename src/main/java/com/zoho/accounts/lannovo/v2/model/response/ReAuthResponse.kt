/*
 * Maps a reauth reply whose redirect URL sits inside the reauth object.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class ReAuthResponse (
    @SerializedName("reauth")
    val reauth: RedirectURLResponse
): CommonResponse()

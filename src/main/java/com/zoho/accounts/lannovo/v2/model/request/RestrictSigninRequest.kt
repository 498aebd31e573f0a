/*
 * Wraps a RestrictLogout under the modeupdate key in the Gson request body.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class RestrictSigninRequest(
    @SerializedName("modeupdate") val modeupdate: RestrictLogout
)

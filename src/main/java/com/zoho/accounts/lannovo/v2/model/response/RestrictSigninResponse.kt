/*
 * Maps a sign-in restriction reply that carries one integer status.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class RestrictSigninResponse(
    @SerializedName("status")
    val status:Int
):CommonResponse()

/*
 * Holds the profile fields that Gson writes under short one- or two-letter JSON keys.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class EditProfile (
    @SerializedName("fN")
    val firstName : String,
    @SerializedName("nN")
    val lastName : String,
    @SerializedName("g")
    val gender : Int,
    @SerializedName("c")
    val country : String,
    @SerializedName("l")
    val language : String,
    @SerializedName("t")
    val timeZone : String
)

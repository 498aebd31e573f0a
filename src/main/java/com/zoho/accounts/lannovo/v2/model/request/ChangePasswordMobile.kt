/*
 * Password change payload that Gson writes under short keys, including two booleans serialized as
 * rWS and rAS.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordMobile (
    @SerializedName("oldP")
    val oldPassword: String,
    @SerializedName("newP")
    val newPassword: String,
    @SerializedName("rWS")
    val removeWebSessions: Boolean,
    @SerializedName("rAS")
    val removeAppSessions : Boolean)

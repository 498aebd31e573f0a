/*
 * One Gson-mapped secret entry, with its app name, secret and label read from snake_case JSON
 * keys.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class AuthCodeInfo(
    @SerializedName("app_name") val appName: String,
    @SerializedName("app_secret") val appSecret: String,
    @SerializedName("label") val label: String
)

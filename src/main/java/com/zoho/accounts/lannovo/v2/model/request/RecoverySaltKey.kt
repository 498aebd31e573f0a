/*
 * Gson writes recoveryKey under secret_key, not under its property name.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class RecoverySaltKey(
    @SerializedName("secret_key") val recoveryKey: String
)

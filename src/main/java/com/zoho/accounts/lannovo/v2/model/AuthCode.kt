/*
 * Gson maps the list under JSON key "tpsecret_all" into AuthCodeInfo entries.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class AuthCode(
    @SerializedName("tpsecret_all") val tpSecretAll: List<AuthCodeInfo>
)

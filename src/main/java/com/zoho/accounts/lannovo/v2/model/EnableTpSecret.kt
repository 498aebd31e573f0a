/*
 * Request body that Gson writes with a SyncTpSecret nested under the JSON key tpsecret.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class EnableTpSecret(
    @SerializedName("tpsecret")
    val tpSecret: SyncTpSecret
)

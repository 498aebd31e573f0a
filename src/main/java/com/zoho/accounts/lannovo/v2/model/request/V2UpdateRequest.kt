/*
 * Gson request body that nests a V2Update under the JSON key "v2upgrade".
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class V2UpdateRequest(
    @SerializedName("v2upgrade")
    val v2Update: V2Update
)

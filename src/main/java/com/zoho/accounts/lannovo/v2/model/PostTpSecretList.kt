/*
 * Holds the "tpsecret_all" JSON list; TpSecret is an import alias for AuthCodeInfo.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.AuthCodeInfo as TpSecret

data class PostTpSecretList(
    @SerializedName("tpsecret_all")
    val `tpSecretAll`: List<TpSecret>
)

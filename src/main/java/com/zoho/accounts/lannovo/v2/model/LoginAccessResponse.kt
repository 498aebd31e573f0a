/*
 * Gson target for a login-access reply; a key missing from the JSON leaves its lateinit property
 * unset, so reading it throws.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

class LoginAccessResponse {
    @SerializedName("push_info")
    lateinit var pushInfo: PushInfo

    @SerializedName("state")
    lateinit var state: String

    @SerializedName("gd_rl")
    lateinit var gdRl: String

    @SerializedName("gd_rt")
    lateinit var gdRt: String

    @SerializedName("gd_tok")
    lateinit var gdTok: String

    @SerializedName("error")
    var error: String? = null
        /**
         * Outside code can only read error; Gson writes the field by reflection.
         */
        private set
}

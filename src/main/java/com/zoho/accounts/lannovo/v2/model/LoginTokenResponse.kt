/*
 * Gson target for a token reply carrying access and refresh tokens, API domain and token type; a
 * missing string key leaves its lateinit property unset, so reading it throws.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

class LoginTokenResponse {
    @SerializedName("access_token")
    lateinit var accessToken: String

    @SerializedName("api_domain")
    lateinit var apiDomain: String

    @SerializedName("inc_token")
    lateinit var incToken: String

    @SerializedName("refresh_token")
    lateinit var refreshToken: String

    /**
     * Absent (null) on a successful response; every caller reads it as nullable.
     */
    @SerializedName("error")
    var error: String? = null

    @SerializedName("token_type")
    lateinit var tokenType: String

    /**
     * Both expiry counts stay 0 when their keys are absent.
     */
    @SerializedName("expires_in_sec")
    var expiresInSec = 0

    @SerializedName("expires_in")
    var expiresIn = 0
}

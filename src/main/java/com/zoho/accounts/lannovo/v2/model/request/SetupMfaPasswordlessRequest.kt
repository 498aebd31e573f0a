/*
 * Gson request body that nests a SigninPref under the JSON key "signinpreference".
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class SetupMfaPasswordlessRequest(
    @SerializedName("signinpreference")
    val signinPref: SigninPref
)

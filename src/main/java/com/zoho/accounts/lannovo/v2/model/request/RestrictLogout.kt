/*
 * Gson writes the single flag as restrict_signin; RestrictSigninRequest nests it under modeupdate.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class RestrictLogout(
    @SerializedName("restrict_signin") val restrictSignIn: Boolean
)

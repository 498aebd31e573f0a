/*
 * Request body that Gson writes with a DisableModeUpdate nested under the JSON key modeupdate.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class DisableMfaRequest(
    @SerializedName("modeupdate")
    val modeUpdate: DisableModeUpdate
)

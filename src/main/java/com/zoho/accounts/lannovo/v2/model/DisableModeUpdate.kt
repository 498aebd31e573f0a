/*
 * Gson writes deviceMode as the integer JSON field mode inside the modeupdate object.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class DisableModeUpdate(
    @SerializedName("mode")
    val deviceMode: Int
)

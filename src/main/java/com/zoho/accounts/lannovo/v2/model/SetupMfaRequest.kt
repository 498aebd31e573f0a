/*
 * Wraps a SetupModeUpdate, which Gson serializes under the modeupdate key.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class SetupMfaRequest(
    @SerializedName("modeupdate")
    val modeUpdate: SetupModeUpdate
)

/*
 * Request body that sends a Primary value under the JSON key "primary".
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class MakeAsPrimaryDevice(

    @SerializedName("primary")
    val primary: Primary
)

/*
 * Holds two values that Gson maps to the make_primary and mode_pref JSON keys.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class Primary(

    @SerializedName("make_primary")
    val makePrimary: Boolean,

    @SerializedName("mode_pref")
    val modePref: Int
)

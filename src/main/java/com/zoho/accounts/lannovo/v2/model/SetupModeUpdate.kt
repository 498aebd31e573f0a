/*
 * Gson fills these from the keys mode, mode_pref, bio_type and make_primary; "mode" is read into
 * deviceMode.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

data class SetupModeUpdate(
    @SerializedName("mode") val deviceMode: Int,
    @SerializedName("mode_pref") val modePref: Int,
    @SerializedName("bio_type") val bioType: Int,
    @SerializedName("make_primary") val makePrimary: Boolean
)

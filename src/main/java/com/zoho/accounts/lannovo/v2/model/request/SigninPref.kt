/*
 * Gson request payload of four integer codes and one enable flag, each written under its annotated
 * snake_case key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class SigninPref(
    @SerializedName("default_pref")
    val deviceMode: Int,
    @SerializedName("mode_pref")
    val modePref: Int,
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("mode")
    val mode: Int,
    @SerializedName("bio_type")
    val bioType: Int
)

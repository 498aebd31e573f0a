/*
 * Gson request body that pairs a list of secret ID strings with a SharingDetail of Long entries
 * under INPUT_DATA; isappend defaults to true.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class SecretUserSharingBody(
    @Expose @SerializedName("secretIds") var secretIds: ArrayList<String>,
    @Expose @SerializedName("INPUT_DATA") var userSharingDetail: SharingDetail<Long>,
    @Expose @SerializedName("isappend") var isAppend: Boolean = true
)

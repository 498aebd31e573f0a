/*
 * Carries an owner's email and username, mapped from the EMAIL and USERNAME JSON keys, both
 * defaulting to empty.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class OwnerDetail(
    @Expose
    @SerializedName("EMAIL")
    var emailId: String = "",
    @Expose @SerializedName("USERNAME") var username: String="" )

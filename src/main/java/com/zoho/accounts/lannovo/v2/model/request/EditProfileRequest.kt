/*
 * Nests an EditProfile so Gson serializes it under the "profile" key.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class EditProfileRequest (
    @SerializedName("profile")
    val userProfile:EditProfile
)

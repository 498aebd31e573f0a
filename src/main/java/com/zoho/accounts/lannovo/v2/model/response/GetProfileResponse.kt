/*
 * Gson reads the JSON key "profile" into a list of Profile entries.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class GetProfileResponse(@SerializedName("profile") val profile: List<Profile>): CommonResponse()

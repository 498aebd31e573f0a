/*
 * Reads the profile key as a list of ProfileData entries, plus the inherited error fields.
 */
package account

import com.zoho.accounts.lannovo.v2.model.response.Profile as ProfileData

import com.google.gson.annotations.SerializedName

data class GetProfileResponse(
    @SerializedName("profile")
    var profile: List<ProfileData>
) : ErrorResponse()

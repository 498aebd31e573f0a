package watch.auth

import com.google.gson.annotations.SerializedName

/**
 * UserSummary Data Model
 */
data class UserSummary(
    @SerializedName("zuid") val zuid: String,
    @SerializedName("emailId") val emailId: String,
    @SerializedName("displayName") val displayName: String
)

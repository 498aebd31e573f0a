/*
 * Models the sharing breakdown of one secret as Gson reads it: one-time access grants to outside
 * users, the organisation users it is shared with, and the owner's email, username and secret name
 * nested in OwnerDetail.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.User

@Keep
data class ConsolidatedSharingDetails(
        @Expose @SerializedName("ONETIMEACCESS") var oneTimeAccess: List<OutsideUser>? = emptyList(),
        @Expose @SerializedName("SHAREDTOUSERS") var orgUserSharing: List<User>? = emptyList(),
        @Expose @SerializedName("OWNERDETAILS") var ownerDetails: OwnerDetail,
){
    @Keep
    data class OwnerDetail(
        @Expose @SerializedName("EMAIL") var email: String,
        @Expose @SerializedName("USERNAME") var name: String,
        @Expose @SerializedName("SECRETNAME") var secretName: String
    )
}

/*
 * Maps an edit-profile reply to an integer status (default 0) plus the inherited error fields.
 */
package account

import com.google.gson.annotations.SerializedName

data class EditProfileResponse(
    @SerializedName("status")
    var status: Int = 0
) : ErrorResponse()

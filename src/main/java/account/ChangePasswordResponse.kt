/*
 * Maps a password-change reply's passwordchangemobile payload, plus the error fields inherited
 * from ErrorResponse.
 */
package account

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("passwordchangemobile")
    var passwordChangeMobile: ChangePasswordMobile
) : ErrorResponse()

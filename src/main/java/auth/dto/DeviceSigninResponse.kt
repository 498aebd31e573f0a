package auth.dto

import account.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply to the reverse sign-in request; the error fields come from ErrorResponse.
 */
data class DeviceSigninResponse(
    @SerializedName("data") val data: DeviceRevAuthResponseBody
) : ErrorResponse()

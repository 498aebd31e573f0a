package auth.dto

import account.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Reply to the reverse sign-in verify request; the error fields come from ErrorResponse.
 */
data class DeviceRevAuthVerifyResponse(
    @SerializedName("device_rev_verify") val deviceRevVerify: DeviceRevVerify?
) : ErrorResponse()

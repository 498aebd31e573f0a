package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the reverse sign-in verify request: the code wrapped under the same key the reply
 * answers with (see DeviceRevAuthVerifyResponse).
 */
data class DeviceRevAuthVerifyBody(
    @SerializedName("device_rev_verify") val deviceRevVerify: DeviceRevVerifyBody
)

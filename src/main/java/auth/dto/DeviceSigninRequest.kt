package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of the reverse sign-in request: the details wrapped under "device", as the other device
 * requests send them.
 */
data class DeviceSigninRequest(
    @SerializedName("device") val device: DeviceSigninRequestBody
)

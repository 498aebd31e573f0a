package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * The account and this device, sent to start a reverse sign-in.
 */
data class DeviceSigninRequestBody(
    @SerializedName("zuid") val zuid: String,
    @SerializedName("device_id") val deviceId: String
)

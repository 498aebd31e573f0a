package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * The code the user typed for a reverse sign-in verification.
 */
data class DeviceRevVerifyBody(
    @SerializedName("otp") val otp: String
)

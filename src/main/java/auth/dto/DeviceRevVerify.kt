package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * Result of a verified reverse sign-in: the address the app opens to finish it.
 */
data class DeviceRevVerify(
    @SerializedName("redirect_url") val redirectURL: String?
)

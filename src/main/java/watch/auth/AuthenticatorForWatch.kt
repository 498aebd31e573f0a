package watch.auth

import com.google.gson.annotations.SerializedName

/**
 * AuthenticatorForWatch Data Model
 */
data class AuthenticatorForWatch(
    @SerializedName("secret") val secret: String,
    @SerializedName("appName") val appName: String,
    @SerializedName("label") val label: String,
    @SerializedName("period") val period: Int,
    @SerializedName("digits") val digits: Int,
    @SerializedName("logo") val logo: Int,
    @SerializedName("zuid") val zuid: String,
    @SerializedName("iconPath") val iconPath: String,
    @SerializedName("state") val state: Int,
    @SerializedName("algorithm") val algorithm: String,
    @SerializedName("index") val index: Int,
    @SerializedName("id") val id: String
)

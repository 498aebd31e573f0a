package auth.dto

import com.google.gson.annotations.SerializedName

/**
 * The account a reverse sign-in is for, with the push connection's id and key and the code shown
 * to the user.
 */
data class DeviceRevAuthResponseBody(
    @SerializedName("zuid") val zuid: String,
    @SerializedName("email") val email: String?,
    @SerializedName("email_id") val emailId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("wms_id") val wmsId: String?,
    @SerializedName("auth_key") val authKey: String?,
    @SerializedName("code") val code: String?,
    // The push socket's host is subDomain + "." + domain.
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("sub_domain") val subDomain: String? = null
)

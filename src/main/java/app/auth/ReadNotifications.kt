/*
 * Gson maps the JSON keys status_code, code, message and resource_name onto these four fields.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ReadNotifications(
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("resource_name") val resourceName: String
)

/*
 * Gson target for a notification response. Each SerializedName key maps one JSON field, so the
 * array named notification fills notifications, has_more fills hasMore and status_code fills
 * statusCode.
 */
package app.auth

import app.model2.NotificationData
import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("notification")
    val notifications: ArrayList<NotificationData>,
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("resource_name")
    val resourceName: String,
    @SerializedName("localized_message")
    val localizedMessage: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("token")
    val token: String
)

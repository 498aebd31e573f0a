/*
 * A Gson-mapped unread notification count; only total_count is readable, while status and
 * resource_name stay private.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class UnreadNotifications(
    @SerializedName("status")
    private val statusCode: Int,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("resource_name")
    private val resourceName: String
)

/*
 * Holds one alert notification as Gson reads it from server JSON, with each @c_2 alias giving the
 * JSON key for a Kotlin property whose name often differs. Its accessor methods expose flags and
 * location under the names a list row reads. The companion's markAsRead returns a new instance
 * whose markRead is true.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only title and the fields shown as plain types are declared non-null or primitive here. Every
 * other property is nullable, so callers must handle a missing IP, device, OS, location or alert
 * type.
 */
data class NotificationData(
    @c_2("ip_address")
    val ipaddress : String?,
    @c_2("sub_alert_type")
    val subAlertType : String?,
    @c_2("title")
    val title : String?,
    @c_2("is_critical")
    val critical: Boolean,
    @c_2("message")
    val message: String,
    @c_2("alerted_time")
    val alertedTime : Long,
    @c_2("ua_device_name")
    val device : String?,
    @c_2("ua_device_type")
    val deviceType : String?,
    @c_2("ua_operating_system")
    val os: String?,
    @c_2("country")
    val country: String?,
    @c_2("region")
    val region: String?,
    @c_2("browser_name")
    val browserName : String?,
    @c_2("message_id")
    val messageId: String,
    @c_2("alert_type")
    val alertType: String?,
    @c_2("mark_read")
    var markRead: Boolean,
    @c_2("status")
    val status: Int
) {
    /** Under the names the history list's rows (MessageListItemContent) read them. */
    fun isCritical(): Boolean = critical

    /**
     * markRead is a var, so it can also be flipped in place. markAsRead instead leaves its
     * argument unchanged and returns a new object.
     */
    fun isMarkRead(): Boolean = markRead

    /** The server's notification names no city: the row shows the region and the country. */
    fun getCityName(): String? = null

    /**
     * The region value is what the row displays as the state name.
     */
    fun getStateName(): String? = region

    fun getCountryName(): String? = country

    companion object {
        @JvmStatic
        fun markAsRead(notificationData: NotificationData): NotificationData {
            // Passes every constructor argument through in declared order, putting true in the
            // markRead slot. This gives the same result as copy(markRead = true).
            return NotificationData(
                notificationData.ipaddress,
                notificationData.subAlertType,
                notificationData.title,
                notificationData.critical,
                notificationData.message,
                notificationData.alertedTime,
                notificationData.device,
                notificationData.deviceType,
                notificationData.os,
                notificationData.country,
                notificationData.region,
                notificationData.browserName,
                notificationData.messageId,
                notificationData.alertType,
                true,
                notificationData.status
            )
        }
    }
}

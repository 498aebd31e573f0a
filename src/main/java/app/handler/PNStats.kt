package app.handler

/**
 * One push-notification status row of the analytics SDK (table PNStats): the device row it belongs
 * to, whether it was recorded anonymously, the notification's status, when, and which notification;
 * [rowId] is assigned on insert and [syncFailedCounter] counts failed uploads.
 */
class PNStats(
    @JvmField val deviceRowId: Int,
    @JvmField val isAnon: Boolean,
    @JvmField val status: Int,
    @JvmField val timeStamp: Long,
    @JvmField val notificationId: Long
) {
    @JvmField
    var rowId: Int = 0

    @JvmField
    var syncFailedCounter: Int = 0
}

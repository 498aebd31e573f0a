package app.handler

/**
 * How this device's push-notification id is registered with the analytics server: [WITH_ID] with
 * the device id (tracking with identity), [ANON] with the anonymous device id. The name is what
 * the saved "nf_status" record holds.
 */
enum class NotificationIdType {
    WITH_ID,
    ANON
}

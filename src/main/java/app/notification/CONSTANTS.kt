package app.notification

/**
 * Message paths the phone sends to its paired watches on.
 */
object CONSTANTS {

    /**
     * A general push forwarded to the watch: the NotificationForWatch of the push goes out on the
     * path the watch receives notifications on, as WearNodeLoader and WearNotificationSender send
     * them.
     */
    const val GENERAL_PUSH_CAPABILITY_MESSAGE_PATH = "Notification_PATH"
}

package app.settings

/**
 * Suspend wrapper forwarding message to notifySyncDisabled.
 */
suspend fun ReminderPushHelper.updateCredential(message: String) {
    notifySyncDisabled(message)
}

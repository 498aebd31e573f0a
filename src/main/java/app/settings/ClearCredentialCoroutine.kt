package app.settings

/**
 * A null message is sent as an empty string.
 */
suspend fun ReminderPushHelper.clearCredential(message : String?){
    syncWithWearOs(message ?: "")
}

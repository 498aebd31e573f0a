package app.settings

/**
 * Suspend wrapper forwarding message unchanged to sendTotpAccounts.
 */
suspend fun ReminderPushHelper.saveCredential(message : String) {

    sendTotpAccounts(message)

}

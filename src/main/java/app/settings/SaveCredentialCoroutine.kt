package app.settings

/**
 * Suspend wrapper forwarding message unchanged to sendTotpData.
 */
suspend fun WearSyncViewModel.saveCredential(message : String) {

    sendTotpData(message)

}

/*
 * Suspend extension forwarding message unchanged to notifySyncDisabled.
 */
package app.settings

suspend fun WearSyncViewModel.updateCredential(message: String) {
    notifySyncDisabled(message)
}

/*
 * Suspend extension passing message to syncWithWearOs, with null replaced by an empty string.
 */
package app.settings

suspend fun WearSyncViewModel.clearCredential(message : String?){
    syncWithWearOs(message ?: "")
}

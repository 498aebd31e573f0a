package app.settings

/**
 * Suspend wrapper that always passes true to updateWearConnection.
 */
suspend fun WearSyncViewModel.refresh() {
    updateWearConnection(true)
}

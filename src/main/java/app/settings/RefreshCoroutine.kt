package app.settings

/**
 * Suspend wrapper that always passes true to reload.
 */
suspend fun ReminderPushHelper.refresh() {
    reload(true)
}

/*
 * Invalidates the module-update cache, passing false, then requests a sync.
 */
package app.lifecycle

internal suspend fun ZennonixLifecycleManager.refreshTask() {
    moduleUpdates.invalidateCache(false)
    syncManager.requestSync()
}

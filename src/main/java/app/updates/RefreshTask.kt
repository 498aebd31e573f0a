/*
 * Triggers a forced update fetch through the given manager.
 */
package app.updates

internal class RefreshTask(private val manager: ModuleUpdates) {
    suspend fun run() {
        manager.fetchUpdates(force = true)
    }
}

/*
 * Fetches the update data for one UpdateType while holding the manager's shared mutex, and returns
 * only the "appupdate" or "remoteconfig" section that matches that type.
 */
package app.updates

import app.zennonix.init.UpdateType
import org.json.JSONObject
import zennonix.device.getCurrentDevice

internal class ConfigSectionLoader(
    private val manager: ModuleUpdates,
    private val type: UpdateType
) {
    suspend fun load(): JSONObject? {
        val mutex = manager.lock
        mutex.lock(null)
        try {
            val config = manager.deviceManager.getCurrentDevice() ?: return null

            val updateRequest = UpdateRequest(manager, type)
            val result = manager.authProtocol.executeRequest(config.rowId, -1) { apiCall, token, appConfig, userInfo ->
                updateRequest(apiCall, token, appConfig, userInfo)
            }

            if (!result.success) return null

            val fullJson = result.data
            // Any other type, or a missing section, yields null.
            return if (type == UpdateType.IN_APP_UPDATE && fullJson.has("appupdate")) {
                fullJson.getJSONObject("appupdate")
            } else if (type == UpdateType.REMOTE_CONFIG && fullJson.has("remoteconfig")) {
                fullJson.getJSONObject("remoteconfig")
            } else {
                null
            }
        } finally {
            // Unlocking in finally releases the mutex on every exit, including the early null
            // returns and thrown exceptions.
            mutex.unlock(null)
        }
    }
}

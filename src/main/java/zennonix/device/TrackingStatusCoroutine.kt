/*
 * Sends the tracking status request for the current device through the shared request client. Once
 * the request succeeds, it clears the isTrackingStatusDirty preference.
 */
package zennonix.device

import app.zennonix.init.AppState
import app.di2.ServiceLocator

internal class TrackingStatusCoroutine(
    private val owner: DeviceTrackingState,
) {

    suspend operator fun invoke(): Unit? {
        // Null means no current device; otherwise Unit is returned whatever the network outcome.
        val deviceInfo = AppState.withDatabase(owner.database) { db -> DatabaseQueryCoroutine()(db) }
            ?: return null

        val networkResult = ServiceLocator.getRequestClient().sendRequest(
            deviceInfo.rowId,
            -1,
        ) {
            owner.buildTrackingStatusRequest()
        }

        if (networkResult.success) {
            // On failure the flag stays set for a later send.
            owner.preferences.edit().putBoolean("isTrackingStatusDirty", false).apply()
        }
        return Unit
    }
}

/*
 * Stores a crash for later upload. The JSON is always cached in preferences first, and tracking
 * checks then decide whether to go on. When tracking is allowed, it resolves the device and user
 * row ids, builds a CrashStats and inserts it through AppState.runInDatabase with
 * CrashCountCoroutine, then copies the returned id into the stats. Null comes back when tracking
 * is off, when no device can be found, or when the insert yields null.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import base.AppticsModule
import helpers.CacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import zennonix.device.getCurrentDevice
import zennonix.device.syncDeviceInfo

/**
 * Persists the latest crash info, updates the crash-tracking flag and,
 * when tracking is allowed, stores the crash stats in the database.
 */
internal class CrashInfoSaver(
    private val repository: SuspendDataSource,
    private val statsJson: JSONObject,
) {
    suspend fun run(): CrashStats? {
        val statsString = statsJson.toString()
        CacheHelper.logDebug()
        repository.preferences.edit()
            .putString("lastCrashInfo", statsString).apply()

        // Any one failing check skips storage, while lastCrashInfo stays written either way.
        if (!repository.deviceTrackingState.isCrashTrackingEnabled()
            || CacheHelper.isTrackingBlocked()
            || !CacheHelper.isTrackingAllowed()
        ) {
            CacheHelper.logDebug()
            // the flags are read again for the debug log
            repository.deviceTrackingState.isCrashTrackingEnabled()
            CacheHelper.isTrackingBlocked()
            CacheHelper.isTrackingAllowed()
            CacheHelper.logDebug()
            repository.preferences.edit()
                .putBoolean("isLastCrashTracked", false).apply()
            return null
        }

        repository.preferences.edit()
            .putBoolean("isLastCrashTracked", true).apply()

        val deviceRepository = repository.deviceManager
        var deviceRowId = deviceRepository.currentDeviceRowId
        // -1 means no cached device row id, so the stored device is looked up instead.
        if (deviceRowId == -1) {
            val device = deviceRepository.getCurrentDevice()
            if (device != null) {
                deviceRowId = device.rowId
            } else {
                // The sync is launched on a fresh scope and not awaited, so the lookup below may
                // still find no device and return null.
                CoroutineScope(deviceRepository.dispatcher).launch {
                    deviceRepository.syncDeviceInfo()
                }
                deviceRowId = repository.deviceManager.getCurrentDevice()?.rowId ?: return null
            }
        }

        var userRowId = repository.userManager.currentUserRowId.get()
        if (userRowId == -1) {
            // When there is no current user, the value stays -1.
            userRowId = repository.userManager.getCurrentUser()?.rowId ?: -1
        }

        // tracking modes 4 and 6 store the crash without the user row id
        val trackingMode = repository.deviceTrackingState.getCurrentTrackingState()
        val stats = CrashStats(deviceRowId, if (trackingMode != 4 && trackingMode != 6) userRowId else -1)
        stats.crashJson = statsJson.toString()
        stats.sessionStartTime = AppticsModule.lastSyncTime
        CacheHelper.logDebug()

        // A null insert result returns null even though isLastCrashTracked has already been set to
        // true.
        val rowId = AppState.runInDatabase(repository.database, CrashCountCoroutine(stats)) ?: return null
        CacheHelper.logDebug()
        stats.rowId = rowId
        return stats
    }
}

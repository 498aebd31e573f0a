/*
 * Builds and stores an AnrStats row for an ANR report and returns it with its new row id, or null
 * when crash tracking is off, tracking is paused or not allowed, no current device is found, or
 * the database call gives no id.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import base.AppticsModule
import org.json.JSONObject
import zennonix.device.getCurrentDevice

internal suspend fun AnrStatsSaveCoroutine(
    timestamp: Long,
    manager: StatsRepository,
    anrStatsJSONObject: JSONObject)
: AnrStats? {

    val tracking = manager.tracking
    if (!tracking.isCrashTrackingEnabled() || CacheHelper.isTrackingPaused() || !CacheHelper.isTrackingAllowed()) {
        CacheHelper.log()
        // The conditions are evaluated again for the skip log
        tracking.isCrashTrackingEnabled()
        CacheHelper.isTrackingPaused()
        CacheHelper.isTrackingAllowed()
        CacheHelper.log()
        return null
    }

    // A value of -1 means no device id is cached yet, so the current device is looked up; if there
    // is none, the report is dropped.
    var deviceRowId: Int = manager.deviceManager.currentDeviceRowId
    if (deviceRowId == -1) {
        val device = manager.deviceManager.getCurrentDevice() ?: return null
        deviceRowId = device.rowId
    }
    var userRowId: Int = manager.userManager.currentUserRowId.get()
    // A missing user stays -1 and does not stop the save.
    if (userRowId == -1) {
        userRowId = manager.userManager.getCurrentUser()?.rowId ?: -1
    }

    // In tracking states 4 and 6 the report is not linked to a user
    val status = tracking.getCurrentTrackingState()
    val anrStats = AnrStats(deviceRowId, if (status != 4 && status != 6) userRowId else -1, timestamp)
    anrStats.json = anrStatsJSONObject.toString()
    anrStats.sessionStartTime = AppticsModule.lastSyncTime
    val rowId = AppState.runInDatabase(manager.database) { it.saveAnrStats(anrStats) } ?: return null
    CacheHelper.log()
    anrStats.rowId = rowId
    return anrStats
}

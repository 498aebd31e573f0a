/*
 * Builds an EngagementStats row from a JSON payload, takes the device and user row ids from cached
 * values or lookups, and inserts the row through AppState.runOnDatabase.
 */
package engagement

import app.zennonix.init.AppState
import base.AppticsModule
import org.json.JSONObject
import util.Tracking

suspend fun EngagementManager.recordEngagement(type: Int, payload: JSONObject) {
    var deviceRowId = deviceManager.currentState
    // -1 marks that no device row is cached; if getOrCreate returns null, the event is dropped and
    // nothing is inserted.
    if (deviceRowId == -1) {
        val device = deviceManager.getOrCreate() ?: return
        deviceRowId = device.rowId
    }

    var userRowId = userRepository.currentRowId.get()
    if (userRowId == -1) {
        // If no current user is found, the row keeps -1 as its user id.
        userRowId = userRepository.currentUser()?.rowId ?: -1
    }

    // Types 4 and 5 are stored without a user.
    val sessionId = when (type) {
        4, 5 -> -1
        else -> userRowId
    }

    val stat = EngagementStats(
        deviceRowId = deviceRowId,
        appUserRowId = sessionId
    )
    stat.payload = payload.toString()
    stat.sessionStartTime = AppticsModule.lastSyncTime
    Tracking.log()

    AppState.runOnDatabase(database) { db -> db.getEngagementDao().insert(stat) }

    Tracking.log()
}

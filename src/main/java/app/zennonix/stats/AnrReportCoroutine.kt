/*
 * Stores one ANR report and sends it straight away, holding the repository's anrLock so concurrent
 * reports are saved and sent one at a time; the send result and the saved row id then go to
 * handlePendingReports inside the database call.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun AnrReportCoroutine(
    timestamp: Long,
    manager: StatsRepository,
    reason: JSONObject) {

    manager.anrLock.withLock {
        // A null from the save ends the call before any send is tried.
        val entity = withContext(Dispatchers.IO) {
            AnrStatsSaveCoroutine(timestamp, manager, reason)
        } ?: return
        val anrJSONArray = JSONArray().put(JSONObject(entity.json))
        val result = withContext(Dispatchers.IO) {
            ReportSendJob(manager, entity.deviceRowId, entity.userRowId, arrayListOf(entity.rowId), anrJSONArray)()
        }
        if (!result.success) {
            CacheHelper.log()
            CacheHelper.log()
        }
        val rowIds = arrayListOf(entity.rowId)
        AppState.runInDatabase(manager.database) {
            handlePendingReports(it, result, rowIds, manager)
        }
    }
}

package app.zennonix.stats

import app.zennonix.init.AppState
import helpers.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Saves the crash stats and, unless [forceSend] is set, sends the stored
 * crash to the server and handles the response in the database.
 */
internal class CrashUploadCoroutine(
    private val repository: SuspendDataSource,
    private val statsJson: JSONObject,
    private val forceSend: Boolean,
) {

    suspend fun run() {
        val stats = withContext(Dispatchers.IO) {
            CrashInfoSaver(repository, statsJson).run()
        } ?: return
        // With forceSend set, the crash stays stored but is not sent here, so the sendCrashes call
        // below always receives false.
        if (forceSend) return
        CacheHelper.logDebug()
        val ids = arrayListOf(stats.rowId)
        val array = JSONArray().apply {
            put(JSONObject(stats.crashJson))
        }
        val response = withContext(Dispatchers.IO) {
            sendDataCoroutine(forceSend, repository, stats.deviceRowId, stats.userRowId, CrashType.CRASH, ArrayList<Any>(ids), array)
        }
        AppState.runInDatabase(repository.database, PendingCrashHandler(response, ids, repository))
    }
}

package app.zennonix.stats

import app.zennonix.init.AppState
import base.AppticsModule
import app.zennonix.network.ApiCall
import app.zennonix.network.HttpPostRequest
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import app.zennonix.network.HttpRequest
import app.cache.sync.UserInfo
import zennonix.device.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Builds the exception upload request and executes it either on the IO dispatcher or
 * through [api], depending on [realtime]. Afterwards the uploaded report records are
 * cleaned up on the database.
 */
internal suspend fun uploadRequestCoroutine(
    store: SuspendDataSource,
    sessions: CrashType,
    crashData: ArrayList<Any>,
    sessionsArray: JSONArray,
    realtime: Int,
    api: ApiCall,
    token: String,
    config: AppConfig,
    user: UserInfo?,
): UpdateResult {
    val entry = store.dispatchByType(sessions, crashData)
    // Captured before the request is built and sent; the same value bounds the record delete after
    // the upload.
    val limit = System.currentTimeMillis()
    val zm = AppticsModule.isEnabled
    val context = "Bearer $token"

    // Identity fields are exclusive: with a user, the device id, org id (only if not blank) and
    // user id are sent; without one, only the anonymous id.
    val request: HttpRequest = RequestFactory.buildExceptionRequest(
        zm,
        sessions.value,
        context,
        config.zennonixMapId,
        config.zennonixApid,
        store.context.packageName,
        if (user != null) config.deviceId else null,
        if (user == null) config.anonymousId else null,
        if (user != null && user.zennonixOrgId.isNotBlank()) user.zennonixOrgId else null,
        if (user != null) user.zennonixUserId else null,
        store.sendExceptionPayload(sessionsArray, config),
        AppState.networkType(),
        AppState.batteryLevel(),
        config.osVersion,
        config.deviceModel,
        entry?.attemptCount,
        entry?.firstAttemptTimestamp,
        entry?.lastAttemptTimestamp,
    )

    // A value of 0 posts directly on the IO dispatcher with the short timeout; any other value
    // goes through api.
    val crashType = if (realtime == 0) {
        withContext(Dispatchers.IO) {
            HttpPostRequest(request, true).send()
        }
    } else {
        api.call(request)
    }

    // Runs after either send path returns, whatever its result; a thrown exception skips the
    // delete.
    AppState.withDatabase(store.database) {
        deleteReportRecords(it, sessions, ArrayList(crashData.map { id -> id as Int }), limit)
    }
    return crashType
}

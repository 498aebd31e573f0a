/*
 * Builds and sends one exception request for a batch of ANR rows, given an ApiCall, a token and
 * the app and user details. It first reads the batch's stats row so that the request carries its
 * retry count and attempt timestamps. It packs meta and the exception details into a compressed
 * hash. After the call it passes ExceptionTimestampBlock to AppState.useDatabase.
 */
package app.zennonix.stats

import app.zennonix.init.AppState
import base.AppticsModule
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import app.cache.sync.UserInfo
import zennonix.device.AppConfig
import org.json.JSONArray
import org.json.JSONObject

internal class ReportSender(
    private val service: StatsRepository,
    private val exceptionList: ArrayList<Int>,
    private val exceptionDetails: JSONArray,
) {

    suspend operator fun invoke(
        apiCall: ApiCall,
        token: String,
        appConfig: AppConfig,
        appInfo: UserInfo?,
    ): UpdateResult {
        // When a stats row is found, its last attempt time is stored in the repository's
        // lastAttemptTimestamp before the send. When none is found, the retry and timestamp fields
        // go out null.
        val anrStatsRow = service.findAnrStats(exceptionList)
        anrStatsRow?.let { service.lastAttemptTimestamp.set(it.lastAttemptTimestamp) }
        // This is read before the call, so ExceptionTimestampBlock gets the time sending began
        // rather than the time it ended.
        val timeStamp = System.currentTimeMillis()
        val debugMode = AppticsModule.isEnabled
        val authHeader = "Bearer $token"

        val exceptionReq = RequestFactory.buildExceptionRequest(
            debugMode = debugMode,
            isAnr = CrashType.ANR.value,
            token = authHeader,
            packageName = appConfig.zennonixMapId,
            appVersion = appConfig.zennonixApid,
            versionCode = service.context.packageName,
            appName = appInfo?.takeIf { true }?.let { appConfig.deviceId },
            fallbackName = appConfig.anonymousId.takeIf { appInfo == null },
            orgId = appInfo?.takeUnless { it.zennonixOrgId.isBlank() }
                ?.let { it.zennonixOrgId },
            userId = appInfo?.takeIf { true }
                ?.let { it.zennonixUserId },
            hash = service.context.let { AppState.compress(it, JSONObject().apply {
                put("meta", appConfig.asMetaJson())
                put("exceptiondetails", exceptionDetails)
            }.toString()) },
            sessionId = AppState.networkStatus(service.context),
            devId = AppState.getBatteryLevel(service.context),
            platform = appConfig.osVersion,
            appId = appConfig.deviceModel,
            retryCount = anrStatsRow?.retryCount,
            firstAttemptTime = anrStatsRow?.firstAttemptTimestamp,
            lastAttemptTime = anrStatsRow?.lastAttemptTimestamp,
        )

        // The block is passed whatever the result, success or failure, and the result is returned
        // unchanged.
        val result = apiCall.call(exceptionReq).also {
            AppState.useDatabase(service.database, ExceptionTimestampBlock(exceptionList, timeStamp))
        }
        return result
    }
}

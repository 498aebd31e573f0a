/*
 * Returns a suspend lambda that, given an API client, token, device info and optional user, sends
 * a payload compressed by AppState.compress to an engagement endpoint. The payload's shape chooses
 * between a legacy v1_1 path and a portal/project path. Both paths share the same headers and
 * identity query parameters. Retry metadata comes from the stored stats row when findStats finds
 * one. Once the client call returns, the DAO's updateAttempt stamps the row with the time taken
 * before sending, whatever the result holds.
 */
package engagement

import base.AppticsModule
import app.zennonix.init.AppState
import zennonix.device.AppConfig as DeviceInfo
import app.zennonix.network.ApiCall
import app.zennonix.network.ApiCall as ApiClient
import app.zennonix.network.RequestBuilder
import app.zennonix.network.UpdateResult
import org.json.JSONObject
import app.cache.sync.UserInfo

/**
 * Creates the block that adds the device metadata to [payload], sends it to the engagement endpoint
 * and records the attempt for the stats row [rowId].
 */
internal fun EngagementManager.buildAndSendRequest(
    rowId: Int,
    payload: JSONObject
): suspend (ApiClient, String, DeviceInfo, UserInfo?) -> UpdateResult = { client, token, device, user ->
    payload.put("meta", device.asMetaJson())
    val requestBody = AppState.compress(context, payload.toString())
    val stats = findStats(rowId)
    val requestTime = System.currentTimeMillis()

    // Payloads whose first event carries a numeric "event" value go to the v1_1 endpoint.
    val legacyFormat = payload.has("events") && payload.getJSONArray("events").let { events ->
        events.length() != 0 && try {
            // Any exception from reading the first element or its "event" value as a long, such as
            // a missing key, selects the newer format.
            events.getJSONObject(0).getLong("event")
            true
        } catch (e: Exception) {
            false
        }
    }

    val authToken = "Bearer $token"
    val deviceId = if (user != null) device.deviceId else null
    val anonDeviceId = if (user == null) device.anonymousId else null
    val customerGroupId = if (user != null && !user.customerGroupId.isBlank()) user.customerGroupId else null
    val userId = user?.userId

    val request = if (legacyFormat) {
        // Legacy requests carry no portal or project ids in their path.
        RequestBuilder("/sdk/api/zennonix/v1_1/engagement/add").apply {
            headers = hashMapOf(
                "Authorization" to authToken,
                "mapid" to device.zennonixMapId,
                "apid" to device.zennonixApid,
                "Content-Encoding" to "application/gzip"
            )
            // Only non-null values are added. With a user, deviceid is sent, and userid when set.
            // Without a user, only anondeviceid is sent. customergroupid is sent only for a user
            // whose group is not blank.
            queryParams = HashMap<String, String>().apply {
                deviceId?.let { put("deviceid", it) }
                anonDeviceId?.let { put("anondeviceid", it) }
                customerGroupId?.let { put("customergroupid", it) }
                userId?.let { put("userid", it) }
                // The three retry fields come from the row that findStats found; if it found none,
                // all three are omitted.
                stats?.let {
                    put("attempt", it.retryCount.toString())
                    put("firstattempttime", it.firstAttemptTimestamp.toString())
                    put("lst", it.lastAttemptTimestamp.toString())
                }
            }
            body = requestBody
        }.build()
    } else {
        val portalId = AppState.portalId()
        val projectId = AppState.projectId()
        // debugViewEnabled sends the request to the debug variant of the same portal/project path.
        val path = if (AppticsModule.debugViewEnabled) {
            "/sdk/v1/$portalId/$projectId/debug/engagement/add"
        } else {
            "/sdk/v1/$portalId/$projectId/engagement/add"
        }
        RequestBuilder(path).apply {
            headers = hashMapOf(
                "Authorization" to authToken,
                "mapid" to device.zennonixMapId,
                "apid" to device.zennonixApid,
                "Content-Encoding" to "application/gzip"
            )
            queryParams = HashMap<String, String>().apply {
                deviceId?.let { put("deviceid", it) }
                anonDeviceId?.let { put("anondeviceid", it) }
                customerGroupId?.let { put("customergroupid", it) }
                // Only the newer path carries the app version and framework ids.
                put("appversionid", device.zennonixAppVersionId)
                put("frameworkid", device.frameworkId)
                userId?.let { put("userid", it) }
                stats?.let {
                    put("attempt", it.retryCount.toString())
                    put("firstattempttime", it.firstAttemptTimestamp.toString())
                    put("lst", it.lastAttemptTimestamp.toString())
                }
            }
            body = requestBody
        }.build()
    }

    val result = client.call(request)
    AppState.withDatabase(zennonixDb) { db -> db.getEngagementDao().updateAttempt(rowId, requestTime) }
    result
}

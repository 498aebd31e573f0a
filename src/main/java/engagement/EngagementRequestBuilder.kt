package engagement

import base.AppticsModule
import app.zennonix.init.AppState
import app.model2.DeviceInfo
import app.zennonix.network.ApiCall
import network.ApiClient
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
    payload.put("meta", device.toMetaJson()!!)
    val requestBody = AppState.compressBody(context, payload.toString())
    val stats = findStats(rowId)
    val requestTime = System.currentTimeMillis()

    // Payloads whose first event carries a numeric "event" value go to the v1_1 endpoint.
    val legacyFormat = payload.has("events") && payload.getJSONArray("events").let { events ->
        events.length() != 0 && try {
            // getLong throws when the first event has no "event" key or it is not numeric; the
            // value itself is discarded.
            events.getJSONObject(0).getLong("event")
            true
        } catch (e: Exception) {
            false
        }
    }

    val authToken = "Bearer $token"
    val deviceId = if (user != null) device.deviceId else null
    val anonDeviceId = if (user == null) device.anonDeviceId else null
    val customerGroupId = if (user != null && !user.customerGroupId.isBlank()) user.customerGroupId else null
    val userId = user?.userId

    val request = if (legacyFormat) {
        RequestBuilder("/sdk/api/zennonix/v1_1/engagement/add").apply {
            // The body is declared gzip; it is whatever compressBody returned.
            headers = hashMapOf(
                "Authorization" to authToken,
                "mapid" to device.mapId,
                "apid" to device.apid,
                "Content-Encoding" to "application/gzip"
            )
            // With a user, deviceid, userid and a non-blank customergroupid are sent; without one,
            // only anondeviceid is.
            queryParams = HashMap<String, String>().apply {
                deviceId?.let { put("deviceid", it) }
                anonDeviceId?.let { put("anondeviceid", it) }
                customerGroupId?.let { put("customergroupid", it) }
                userId?.let { put("userid", it) }
                // When findStats returns null, the three retry parameters are left out.
                stats?.let {
                    put("attempt", it.attempt.toString())
                    put("firstattempttime", it.firstAttemptTime.toString())
                    put("lst", it.lastAttemptTime.toString())
                }
            }
            body = requestBody
        }.build()
    } else {
        // This path carries the portal and project ids; debug mode routes to a separate debug
        // endpoint.
        val portalId = AppState.portalId()
        val projectId = AppState.projectId()
        val path = if (AppticsModule.debugViewEnabled) {
            "/sdk/v1/$portalId/$projectId/debug/engagement/add"
        } else {
            "/sdk/v1/$portalId/$projectId/engagement/add"
        }
        RequestBuilder(path).apply {
            headers = hashMapOf(
                "Authorization" to authToken,
                "mapid" to device.mapId,
                "apid" to device.apid,
                "Content-Encoding" to "application/gzip"
            )
            queryParams = HashMap<String, String>().apply {
                deviceId?.let { put("deviceid", it) }
                anonDeviceId?.let { put("anondeviceid", it) }
                customerGroupId?.let { put("customergroupid", it) }
                // Only this endpoint receives the app version and framework ids.
                put("appversionid", device.appVersionId)
                put("frameworkid", device.frameworkId)
                userId?.let { put("userid", it) }
                stats?.let {
                    put("attempt", it.attempt.toString())
                    put("firstattempttime", it.firstAttemptTime.toString())
                    put("lst", it.lastAttemptTime.toString())
                }
            }
            body = requestBody
        }.build()
    }

    val result = ApiCall.execute(client, request)
    AppState.runOnDatabase(database) { db -> db.getEngagementDao().updateAttempt(rowId, requestTime) }
    result
}

/*
 * Builds the gzip-encoded channel add request for the current portal and project and sends it
 * through the given ApiCall. The request carries a bearer token and the mapid and apid headers
 * from the AppConfig.
 */
package app.handler

import zennonix.device.AppConfig
import app.cache.sync.UserInfo
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestBuilder
import org.json.JSONObject
import app.zennonix.init.AppState

private suspend fun NotificationRegistrar.channelAddRequest(
    data: ApiCall,
    token: String,
    statsRequest: AppConfig,
    userInfo: UserInfo,
    statsJson: JSONObject,
    anonymous: Boolean,
) = data.call(
        RequestBuilder("/sdk/v1/${AppState.portalId()}/${AppState.projectId()}/channel/add").apply {
            headers = hashMapOf(
                    "Authorization" to "Bearer $token",
                    "mapid" to statsRequest.mapId,
                    "apid" to statsRequest.apId,
                    "Content-Encoding" to "application/gzip"
            )
            params = HashMap<String, String>().apply {
                // At most one device identifier is sent: anondeviceid when anonymous, deviceid
                // otherwise, each left out when null.
                val deviceId = if (anonymous) null else statsRequest.deviceId
                val anonDeviceId = if (anonymous) statsRequest.anonDeviceId else null
                if (deviceId != null) put("deviceid", deviceId)
                if (anonDeviceId != null) put("anondeviceid", anonDeviceId)
                put("appversionid", statsRequest.appVersionId)
                put("frameworkid", statsRequest.frameworkId)
            }
            // The config's JSON goes under meta in the caller's statsJson object, which is then
            // compressed into the body.
            statsJson.put("meta", statsRequest.toJson()!!)
            body = AppState.compress(context, statsJson.toString())
        }.build()
)

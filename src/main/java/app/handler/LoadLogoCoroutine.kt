package app.handler

import app.cache.sync.UserInfo
import app.zennonix.init.AppState
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestBuilder
import app.zennonix.network.UpdateResult
import org.json.JSONObject
import zennonix.device.AppConfig

/**
 * The push-notification statistics request of one batch (NotificationRegistrar.sendBatch), as the
 * block UpdateRepository.executeRequest runs with the device's token and row: the batch
 * ({"pnstats": [...]}) goes as the body, under the device id, or under the anonymous id when the
 * batch was recorded anonymously ([isAnon]), beside the push registration's
 * /pushnotification/device.
 */
internal class LoadLogoCoroutine(
    private val json: JSONObject,
    private val registrar: NotificationRegistrar,
    private val isAnon: Boolean
) : suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult {

    override suspend fun invoke(apiCall: ApiCall, accessToken: String, appConfig: AppConfig, userInfo: UserInfo?): UpdateResult {
        val request = RequestBuilder("/sdk/v1/${AppState.portalId()}/${AppState.projectId()}/pushnotification/stats")
        request.headers = hashMapOf(
            Pair("Authorization", "Bearer $accessToken"),
            Pair("mapid", appConfig.zennonixMapId),
            Pair("apid", appConfig.apId)
        )
        val params = hashMapOf(
            Pair("appversionid", appConfig.zennonixAppVersionId),
            Pair("frameworkid", appConfig.frameworkId)
        )
        if (isAnon) {
            params.put("anondeviceid", appConfig.anonymousId)
        } else {
            params.put("deviceid", appConfig.deviceId)
        }
        request.params = params
        request.body = json.toString()
        return apiCall.call(request.build())
    }
}

/*
 * Builds the log-upload and feedback-upload requests and sends them through an ApiCall. Each
 * public factory captures its payload and returns a suspend block that takes the call, access
 * token, config and optional user, so the caller can run it once those are known. The block then
 * forwards to the matching private overload. Both overloads compress a JSON body holding the
 * config's meta and set bearer, mapid and apid headers. They pick identity params by whether a
 * user is present: with one they send deviceid, userid and any non-blank customergroupid, and
 * without one they send only anondeviceid.
 */
package app.network

import zennonix.device.AppConfig
import app.zennonix.init.AppState
import base.AppticsModule
import app.vault.coroutines.LogsManager
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestBuilder
import app.zennonix.network.UpdateResult
import app.cache.sync.UserInfo
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The log upload's request as the block UpdateRepository.executeRequest runs with the device's
 * token, config and user; LogFileUpload hands it over.
 */
internal fun SendRequestLambda(payload: JSONObject, logSender: LogsManager): suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult =
    { apiCall, accessToken, appConfig, builder -> SendRequestLambda(apiCall, accessToken, appConfig, builder, payload, logSender) }

/**
 * The feedback entry's request as the same kind of block; SdkContext.uploadFeedback hands it over.
 */
internal fun SendRequestLambda(feedback: FeedbackData, sdkContext: SdkContext): suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult =
    { apiCall, accessToken, appConfig, builder -> SendRequestLambda(apiCall, accessToken, appConfig, builder, feedback, sdkContext) }

/**
 * Adds "meta" to the caller's own payload object before compressing, so that object still carries
 * it afterwards, and a second run replaces the earlier value.
 */
private suspend fun SendRequestLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    builder: UserInfo?,
    payload: JSONObject,
    logSender: LogsManager
): UpdateResult {
    payload.put("meta", appConfig.asMetaJson())
    // The compressed text becomes the whole request body, and the Content-Encoding header set
    // below declares it as gzip.
    val requestBody = AppState.compress(logSender.context, payload.toString())
    val debugMode = AppticsModule.debugViewEnabled
    val bearerToken = "Bearer $accessToken"
    // Identity depends on whether a user is present: a user whose customerGroupId is "  " yields
    // deviceid and userid but no customergroupid, while a null user yields only anondeviceid.
    val deviceId = if (builder != null) appConfig.deviceId else null
    val customerGroupId = if (builder != null && !builder.customerGroupId.isNullOrBlank()) builder.customerGroupId else null
    val anonDeviceId = if (builder == null) appConfig.anonymousId else null
    val userId = builder?.userId
    val portalId = AppState.portalId()
    val projectId = AppState.projectId()
    // With the debug view on, logs go to the debug/log/add path under the same portal and project.
    val postData = RequestBuilder(
        if (debugMode) "/sdk/v1/$portalId/$projectId/debug/log/add"
        else "/sdk/v1/$portalId/$projectId/log/add"
    )
    val headers = hashMapOf(
        Pair("Authorization", bearerToken),
        Pair("mapid", appConfig.zennonixMapId)
    )
    headers.put("apid", appConfig.apId)
    headers.put("Content-Encoding", "application/gzip")
    postData.headers = headers
    val params = hashMapOf(
        Pair("appversionid", appConfig.zennonixAppVersionId),
        Pair("frameworkid", appConfig.frameworkId)
    )
    // Each identity param is added only when it is non-null, so absent values are left out of the
    // query rather than sent.
    if (deviceId != null) {
        params.put("deviceid", deviceId)
    }
    if (anonDeviceId != null) {
        params.put("anondeviceid", anonDeviceId)
    }
    if (customerGroupId != null) {
        params.put("customergroupid", customerGroupId)
    }
    if (userId != null) {
        params.put("userid", userId)
    }
    postData.params = params
    postData.body = requestBody
    return apiCall.call(postData.build())
}

/**
 * Unlike the log upload, this builds a fresh JSON object, so the feedback entry is not changed.
 * Its feedInfoJson is parsed into a JSONObject, which throws JSONException when the text is not
 * valid JSON.
 */
private suspend fun SendRequestLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    builder: UserInfo?,
    feedback: FeedbackData,
    sdkContext: SdkContext
): UpdateResult {
    val jsonBody = JSONObject()
    jsonBody.put("meta", appConfig.asMetaJson())
    jsonBody.put("feedinfo", JSONObject(feedback.feedInfoJson))
    val bearerToken = "Bearer $accessToken"
    // The guest value is only sent when one was entered
    val guestMam = if (feedback.guestMam.length > 0) AppState.encrypt(sdkContext.context, feedback.guestMam) else null
    val deviceId = if (builder != null) appConfig.deviceId else null
    val customerGroupId = if (builder != null && !builder.customerGroupId.isNullOrBlank()) builder.customerGroupId else null
    val anonDeviceId = if (builder == null) appConfig.anonymousId else null
    val userId = builder?.userId
    val feedInfo = AppState.compress(sdkContext.context, jsonBody.toString())
    val postData = RequestBuilder("/sdk/v1/${AppState.portalId()}/${AppState.projectId()}/feedback/add")
    val headers = hashMapOf(
        Pair("Authorization", bearerToken),
        Pair("mapid", appConfig.zennonixMapId)
    )
    headers.put("apid", appConfig.apId)
    // The encrypted form travels in a header, not in the body or the params.
    if (guestMam != null) {
        headers.put("guestmam", guestMam)
    }
    headers.put("Content-Encoding", "application/gzip")
    postData.headers = headers
    val params = hashMapOf(
        Pair("appversionid", appConfig.zennonixAppVersionId),
        Pair("frameworkid", appConfig.frameworkId)
    )
    // The compressed feedback goes in the feedinfo query param, not the body, because no body is
    // set on this request. It is URL-encoded with the one-argument form, which uses the platform
    // default charset.
    params.put("feedinfo", URLEncoder.encode(feedInfo))
    if (deviceId != null) {
        params.put("deviceid", deviceId)
    }
    if (anonDeviceId != null) {
        params.put("anondeviceid", anonDeviceId)
    }
    if (customerGroupId != null) {
        params.put("customergroupid", customerGroupId)
    }
    if (userId != null) {
        params.put("userid", userId)
    }
    postData.params = params
    return apiCall.call(postData.build())
}

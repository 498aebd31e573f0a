package app.network

import zennonix.device.AppConfig
import com.zoho.zennonix.core.feedback.FeedbackSender
import app.core.AppState
import app.core.SdkFlags
import vault.network.CharsetQualityComparator
import app.logs.LogSender
import app.negotiation.ResponseTransformContext
import app.zennonix.network.ApiCall
import app.zennonix.network.RequestBuilder
import app.paywall.HeaderParsing
import app.paywall.HttpMessages
import app.paywall.ResponseCalls
import app.response.CallResponse
import app.text.DefaultCharsets
import app.text.StringsUtil
import app.types.BodyType
import app.cache.sync.UserInfo
import io.ktor.utils.io.ByteReadChannel
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.Charset

private suspend fun SendRequestLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    builder: UserInfo?,
    payload: JSONObject,
    logSender: LogSender
): Any? {
    // metaJson() must not return null here, or the non-null assertion throws before any request is
    // built.
    payload.put("meta", appConfig.metaJson()!!)
    // The whole payload, including meta, is compressed, which is why the gzip Content-Encoding
    // header is set below.
    val requestBody = AppState.compress(logSender.context, payload.toString())
    // Debug mode switches the endpoint to the debug log path; the rest of the request is
    // identical.
    val debugMode = SdkFlags.debugMode
    val bearerToken = "Bearer $accessToken"
    // A present UserInfo selects deviceid plus user fields; without one only anondeviceid is sent,
    // so the two are never both present.
    val deviceId = if (builder != null) appConfig.deviceId else null
    // A blank customer group id is left out rather than sent empty.
    val customerGroupId = if (builder != null && !StringsUtil.isBlank(builder.customerGroupId)) builder.customerGroupId else null
    val anonDeviceId = if (builder == null) appConfig.anonDeviceId else null
    val userId = builder?.userId
    val portalId = AppState.portalId()
    val projectId = AppState.projectId()
    val postData = RequestBuilder(
        if (debugMode) "/sdk/v1/$portalId/$projectId/debug/log/add"
        else "/sdk/v1/$portalId/$projectId/log/add"
    )
    val headers = hashMapOf(
        Pair("Authorization", bearerToken),
        Pair("mapid", appConfig.mapId)
    )
    headers.put("apid", appConfig.apId)
    // Must match the compressed body set at the end.
    headers.put("Content-Encoding", "application/gzip")
    postData.headers = headers
    val params = hashMapOf(
        Pair("appversionid", appConfig.appVersionId),
        Pair("frameworkid", appConfig.frameworkId)
    )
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

private suspend fun SendRequestLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    builder: UserInfo?,
    feedback: FeedbackData,
    sdkContext: SdkContext
): Any? {
    val jsonBody = JSONObject()
    jsonBody.put("meta", appConfig.metaJson()!!)
    // feedInfo is parsed as JSON here, so a malformed value throws before any request is built.
    jsonBody.put("feedinfo", JSONObject(feedback.feedInfo))
    val bearerToken = "Bearer $accessToken"
    // The guest value is only sent when one was entered
    val guestMam = if (feedback.guestMam.length > 0) AppState.encodeValue(sdkContext.context, feedback.guestMam) else null
    val deviceId = if (builder != null) appConfig.deviceId else null
    val customerGroupId = if (builder != null && !StringsUtil.isBlank(builder.customerGroupId)) builder.customerGroupId else null
    val anonDeviceId = if (builder == null) appConfig.anonDeviceId else null
    val userId = builder?.userId
    // Unlike the log upload, the compressed JSON goes in the feedinfo query parameter, not in a
    // body.
    val feedInfo = AppState.compress(sdkContext.context, jsonBody.toString())
    val postData = RequestBuilder("/sdk/v1/${AppState.portalId()}/${AppState.projectId()}/feedback/add")
    val headers = hashMapOf(
        Pair("Authorization", bearerToken),
        Pair("mapid", appConfig.mapId)
    )
    headers.put("apid", appConfig.apId)
    if (guestMam != null) {
        headers.put("guestmam", guestMam)
    }
    headers.put("Content-Encoding", "application/gzip")
    postData.headers = headers
    val params = hashMapOf(
        Pair("appversionid", appConfig.appVersionId),
        Pair("frameworkid", appConfig.frameworkId)
    )
    // URL-encoded because the compressed string is placed in a parameter.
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

private suspend fun SendRequestLambda(
    transformContext: ResponseTransformContext,
    response: CallResponse,
    body: ByteReadChannel,
    bodyType: BodyType,
    registrations: ArrayList<*>,
    ignoredTypes: Set<*>
): Any? {
    // Without a Content-Type the response is not converted and null is returned.
    val contentType = HttpMessages.contentType(response) ?: return null
    val headers = ResponseCalls.requestOf(response).headers()
    val defaultCharset = DefaultCharsets.DEFAULT
    // First charset from Accept-Charset, by quality, that is "*" or supported here
    var availableCharset: Charset? = null
    // Entries are tried in quality order; the first that is "*" or supported by this runtime wins,
    // and unsupported names are skipped.
    for (entry in HeaderParsing.parseHeaderValues(headers.get("Accept-Charset")).sortedWith(CharsetQualityComparator())) {
        val name = entry.value
        if (name == "*") {
            // A wildcard accepts anything, so the default charset is used.
            availableCharset = defaultCharset
            break
        }
        if (Charset.isSupported(name)) {
            availableCharset = Charset.forName(name)
            break
        }
    }
    val url = ResponseCalls.requestOf(response).url()
    // If no Accept-Charset entry matched, or the header is absent, the default charset is used.
    return FeedbackSender.convertResponse(
        ignoredTypes,
        registrations,
        url,
        bodyType,
        body,
        contentType,
        availableCharset ?: defaultCharset
    )
}

/*
 * Builds multipart and registration requests for the feedback and push-notification endpoints and
 * sends each one through the given ApiCall. The two file overloads wrap a file as a FilePart. They
 * let RequestFactory.createUploadRequest add the bearer token, map and ap ids, feedback id,
 * portal, project, framework and app version. Another overload forwards to
 * FeedbackSender.convertRequest, and the last builds a push-notification device registration by
 * hand.
 */
package app.network

import zennonix.device.AppConfig
import com.zoho.zennonix.core.feedback.FeedbackSender
import app.zennonix.init.AppState
import app.handler.NotificationIdType
import app.negotiation.RequestTransformContext
import app.negotiation.SessionState
import app.zennonix.network.ApiCall
import app.zennonix.network.FilePart
import app.zennonix.network.RequestBuilder
import app.network.http.RequestFactory
import app.request.RequestState
import app.types.BodyType
import app.cache.sync.UserInfo
import java.io.File
import app.ui3.FrameThread

private suspend fun UploadLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    userInfo: UserInfo?,
    attachment: File,
    feedback: FeedbackData
): Any? {
    val attachData = FilePart("attachment", attachment.name, "image/*", attachment)
    val bearerToken = "Bearer $accessToken"
    val request = RequestFactory.createUploadRequest(bearerToken, appConfig.mapId, appConfig.apId, feedback.id, AppState.portalId(), AppState.projectId(), attachData, appConfig.frameworkId, appConfig.appVersionId)
    return apiCall.call(request)
}

private suspend fun UploadLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    userInfo: UserInfo?,
    currentPart: FrameThread,
    feedback: FeedbackData
): Any? {
    val currentFile: File
    val log = currentPart
    if (log.isLogFile) {
        currentFile = File(currentPart.filePath)
    } else {
        currentFile = File(currentPart.filePath)
    }
    val logData = FilePart((if (currentPart.isLogFile) "logfile" else "dyninfo") + "_compressed", (if (currentPart.isLogFile) "logfile" else "dyninfo") + ".txt", "text/*", currentFile)
    val bearerToken = "Bearer $accessToken"
    val request = RequestFactory.createUploadRequest(bearerToken, appConfig.mapId, appConfig.apId, feedback.id, AppState.portalId(), AppState.projectId(), logData, appConfig.frameworkId, appConfig.appVersionId)
    return apiCall.call(request)
}

private suspend fun UploadLambda(
    transformContext: RequestTransformContext,
    request: RequestState,
    body: Any?,
    bodyType: BodyType,
    config: SessionState,
    registrations: ArrayList<*>,
    ignoredTypes: Set<*>
): Any? {
    // Only the registrations, ignored types, session state, request and body reach
    // FeedbackSender.convertRequest.
    return FeedbackSender.convertRequest(registrations, ignoredTypes, config, request, body)
}

private suspend fun UploadLambda(
    apiCall: ApiCall,
    accessToken: String,
    appConfig: AppConfig,
    userInfo: UserInfo?,
    idType: NotificationIdType,
    notificationId: String
): Any? {
    val bearerToken = "Bearer $accessToken"
    // WITH_ID sends deviceid and ANON sends anondeviceid, while any other idType sends neither.
    val deviceId = if (idType == NotificationIdType.WITH_ID) appConfig.deviceId else null
    val anonDeviceId = if (idType == NotificationIdType.ANON) appConfig.anonDeviceId else null
    val call = RequestBuilder("/sdk/v1/${AppState.portalId()}/${AppState.projectId()}/pushnotification/device")
    val params = HashMap<String, String>()
    // The status is fixed to register, so this request only registers the device.
    params.put("status", "register")
    if (deviceId != null) {
        params.put("deviceid", deviceId)
    }
    if (anonDeviceId != null) {
        params.put("anondeviceid", anonDeviceId)
    }
    params.put("frameworkid", appConfig.frameworkId)
    params.put("appversionid", appConfig.appVersionId)
    call.params = params
    val headers = hashMapOf(
        Pair("mapid", appConfig.mapId),
        Pair("apid", appConfig.apId)
    )
    // The notification id travels as a header, next to the bearer token.
    headers.put("notificationid", notificationId)
    headers.put("Authorization", bearerToken)
    call.headers = headers
    return apiCall.call(call.build())
}

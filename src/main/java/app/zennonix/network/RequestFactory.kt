package app.zennonix.network

import java.net.URLEncoder

/**
 * The analytics server's requests as this copy's steps build them. The paths, headers and query
 * names are those of the other copy's Retrofit interface (com.zoho.zennonix.core.network
 * .ZennonixService), the only description of the server's API in the code; values the interface
 * has no place for go as query parameters under their own names, as the engagement request sends
 * its attempt times. The base URL is the RequestBuilder setting.
 */
object RequestFactory {

    /** POST /sdk/api/zennonix/v1/app/bearertoken: a new bearer token for the registered app. */
    fun buildBearerTokenRequest(
        mapId: String,
        apId: String,
        tmk: String,
        body: String,
        osVersion: String,
        buildType: String,
        uniqueId: String,
        appVersionId: String
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1/app/bearertoken").apply {
        headers = hashMapOf("mapid" to mapId, "apid" to apId, "tmk" to tmk)
        params = hashMapOf(
            "osversion" to encode(osVersion),
            "buildtype" to encode(buildType),
            "uniqueid" to uniqueId,
            "appversionid" to appVersionId
        )
        this.body = body
    }.build()

    /**
     * POST /sdk/api/zennonix/v1/{exceptionType}/google: crash, non-fatal or ANR reports, the body
     * gzip-declared; with a user the device id (and org and user ids), without one the anonymous id.
     * The parameters carry the names the report sender calls them by: [isAnr] is the report kind
     * (CrashType's value), [packageName] and [appVersion] the map id and apid, [versionCode] the
     * app's package name, [appName] the device id and [fallbackName] the anonymous device id,
     * [hash] the body, [sessionId] the network status, [devId] the battery level, [platform] the OS
     * version and [appId] the device model.
     */
    fun buildExceptionRequest(
        debugMode: Boolean,
        isAnr: String,
        token: String,
        packageName: String,
        appVersion: String,
        versionCode: String,
        appName: String?,
        fallbackName: String?,
        orgId: String?,
        userId: String?,
        hash: String,
        sessionId: Int,
        devId: Int,
        platform: String,
        appId: String,
        retryCount: Int?,
        firstAttemptTime: Long?,
        lastAttemptTime: Long?
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1/$isAnr/google").apply {
        headers = hashMapOf(
            "Authorization" to token,
            "mapid" to packageName,
            "apid" to appVersion,
            "Content-Encoding" to "application/gzip"
        )
        params = HashMap<String, String>().apply {
            appName?.let { put("deviceid", it) }
            fallbackName?.let { put("anondeviceid", it) }
            orgId?.let { put("orgid", it) }
            userId?.let { put("userid", it) }
            put("debug", debugMode.toString())
            put("packagename", versionCode)
            put("networkstatus", sessionId.toString())
            put("batterylevel", devId.toString())
            put("osversion", encode(platform))
            put("devicemodel", encode(appId))
            retryCount?.let { put("attempt", it.toString()) }
            firstAttemptTime?.let { put("firstattempttime", it.toString()) }
            lastAttemptTime?.let { put("lst", it.toString()) }
        }
        body = hash
    }.build()

    /** POST /sdk/api/zennonix/v1/anondevice/update: the anonymous device's registration body. */
    fun buildRegistrationRequest(
        token: String,
        mapId: String,
        apId: String,
        anonDeviceId: String,
        body: String,
        timeZone: String,
        language: String,
        networkStatus: Int,
        appVersion: String
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1/anondevice/update").apply {
        headers = hashMapOf("Authorization" to token, "mapid" to mapId, "apid" to apId)
        params = hashMapOf(
            "anondeviceid" to anonDeviceId,
            "timezone" to encode(timeZone),
            "language" to language,
            "networkstatus" to networkStatus.toString(),
            "appversion" to encode(appVersion)
        )
        this.body = body
    }.build()

    /**
     * POST /sdk/api/zennonix/v1_1/device/add: registers the device, or updates it when a device id
     * is given.
     */
    fun buildAddDeviceRequest(
        token: String,
        mapId: String,
        apId: String,
        uuid: String,
        isAnonRequired: Boolean,
        deviceStatus: String,
        deviceId: String?,
        body: String,
        sdkVersion: String,
        frameworkVersion: String,
        languageCode: String,
        installationId: String
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1_1/device/add").apply {
        headers = hashMapOf("Authorization" to token, "mapid" to mapId, "apid" to apId, "uuid" to uuid)
        params = HashMap<String, String>().apply {
            put("isanonrequired", isAnonRequired.toString())
            put("devicestatus", deviceStatus)
            deviceId?.let { put("deviceid", it) }
            put("sdkversion", sdkVersion)
            put("frameworkversion", frameworkVersion)
            put("languagecode", languageCode)
            put("installationid", installationId)
        }
        this.body = body
    }.build()

    /**
     * POST /sdk/api/zennonix/v1/getupdates: the updates of the modules the body names (its JWT
     * text, AppState.encodeBody), with the user's customer group when there is one.
     */
    fun buildUpdatesRequest(
        authToken: String,
        mapId: String,
        apId: String,
        body: String,
        customerGroupId: String? = null
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1/getupdates").apply {
        headers = hashMapOf("Authorization" to authToken, "mapid" to mapId, "apid" to apId)
        params = HashMap<String, String>().apply {
            customerGroupId?.takeIf { it.isNotBlank() }?.let { put("customergroupid", it) }
        }
        this.body = body
    }.build()

    /**
     * POST /sdk/api/zennonix/v1/addfeedattachment: one file of the feedback the server stored
     * under feedId, sent as the multipart part.
     */
    fun buildAttachmentRequest(
        token: String,
        mapId: String,
        apId: String,
        feedId: Long,
        part: FilePart
    ): HttpRequest {
        val request = RequestBuilder("/sdk/api/zennonix/v1/addfeedattachment").apply {
            headers = hashMapOf("authorization" to token, "mapid" to mapId, "apid" to apId)
            params = hashMapOf("feedid" to feedId.toString())
        }.build()
        return HttpRequest(request.url, request.headers, null, part)
    }

    /**
     * POST /sdk/api/zennonix/v1/user/registerstatus: registers the user (the encrypted body names
     * it, "mam") on the device the server knows as [deviceId]; the device's unique id, the
     * platform id and the app's aaid go as query parameters, the user agent as its header.
     */
    fun buildRegisterUserRequest(
        token: String,
        mapId: String,
        apId: String,
        deviceId: String,
        body: String,
        uniqueId: String,
        userAgent: String,
        platformId: String,
        aaid: String
    ): HttpRequest = RequestBuilder("/sdk/api/zennonix/v1/user/registerstatus").apply {
        headers = hashMapOf("Authorization" to token, "mapid" to mapId, "apid" to apId, "User-Agent" to userAgent)
        params = hashMapOf(
            "deviceid" to deviceId,
            "uniqueid" to uniqueId,
            "platformid" to platformId,
            "aaid" to aaid
        )
        this.body = body
    }.build()

    /** A free-text value (a model name, a time zone...) encoded for the query. */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}

/*
 * Declares the HTTP endpoints the network layer calls as Retrofit POST methods: fetching a bearer
 * token, adding devices and users, uploading exceptions, engagements and logs, sending feedback
 * with attachments, and updating device consent and anonymous devices. Every method except
 * getBearerToken passes the token as an Authorization header, and all of them send the mapid and
 * apid headers. Nullable query, header and part parameters default to null, and Retrofit leaves a
 * null value out of the request, so callers pass only the identifiers they hold.
 */
package com.zoho.zennonix.core.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoint definitions; every call returns the raw ResponseBody, which callers wrap in
 * ZennonixResponse.
 */
internal interface ZennonixService {

    /**
     * The only call with no Authorization header: the app is identified by mapid and apid alone,
     * and the tokens travel in the body.
     */
    @POST("/sdk/api/zennonix/v1/app/bearertoken")
    fun getBearerToken(
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Body tokens: RequestBody
    ): Call<ResponseBody>


    /**
     * isanonrequired defaults to true and deviceid is dropped when null, while uuid and
     * devicestatus must always be supplied.
     */
    @POST("/sdk/api/zennonix/v1_1/device/add")
    fun registerOrUpdateDevice(
        @Header("Authorization") token: String,
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Header("uuid") uuid: String,
        @Body deviceInfo: RequestBody,
        @Query("isanonrequired") isAnonRequired: Boolean = true,
        @Query("devicestatus") devicestatus: String,
        @Query("deviceid") deviceId: String? = null
    ): Call<ResponseBody>


    /**
     * The exceptionType argument is substituted into the path, so one method serves several upload
     * URLs; Content-Encoding defaults to "application/gzip" unless the caller overrides it.
     */
    @POST("/sdk/api/zennonix/v1/{exceptionType}/google")
    fun sendExceptions(
        @Header("Authorization") token: String,
        @Path("exceptionType") exceptionType: String,
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Query("deviceid") deviceid: String? = null,
        @Query("anondeviceid") anonDeviceId: String? = null,
        @Body exceptionObj: RequestBody,
        @Query("userid") userId: String? = null,
        @Header("Content-Encoding") compression: String = "application/gzip"
    ): Call<ResponseBody>


    @POST("/sdk/api/zennonix/v1_1/engagement/add")
    fun sendEngagements(
        @Header("Authorization") token: String,
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Query("deviceid") deviceid: String? = null,
        @Query("anondeviceid") anonDeviceId: String? = null,
        @Query("userid") userId: String? = null,
        @Body engagements: RequestBody,
        @Header("Content-Encoding") compression: String = "application/gzip"
    ): Call<ResponseBody>


    /**
     * Has the same parameter shape as sendEngagements; the lowercase "authorization" name is
     * equivalent, since HTTP header names are case-insensitive.
     */
    @POST("/sdk/api/zennonix/v1_1/log/add")
    fun sendBatchedLogs(
        @Header("authorization") token: String,
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Query("deviceid") deviceid: String? = null,
        @Query("anondeviceid") anonDeviceId: String? = null,
        @Query("userid") userId: String? = null,
        @Body logs: RequestBody,
        @Header("Content-Encoding") compression: String = "application/gzip"
    ): Call<ResponseBody>


    /**
     * Unlike the upload calls, deviceid is non-null here, so the caller must supply a device id
     * for every registration status request.
     */
    @POST("/sdk/api/zennonix/v1/user/registerstatus")
    fun registerUser(
        @Header("Authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Header("mam") mam: String,
        @Query("deviceid") deviceid: String,
        @Body mam_arg: RequestBody,
        @Query("userid") userid: String? = null
    ): Call<ResponseBody>


    @POST("/sdk/api/zennonix/v1/getupdates")
    fun getUpdates(
        @Header("Authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Body updates: RequestBody
    ): Call<ResponseBody>


    @Multipart
    @POST("/sdk/api/zennonix/v1/addfeedattachment")
    fun addAttachment(
        @Header("authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Query("feedid") feedId: Long,
        @Part file: MultipartBody.Part
    ): Call<ResponseBody>


    /**
     * Has no body parameter: the feedback payload travels as the URL-encoded feedinfo query value,
     * and the guestmam header is sent only when it is non-null.
     */
    @POST("/sdk/api/zennonix/v1/addfeedback")
    fun addFeedback(
        @Header("authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Header("guestmam") mam: String? = null,
        @Query("deviceid") deviceId: String? = null,
        @Query("anondeviceid") anonId: String? = null,
        @Query("userid") userid: String? = null,
        @Query("feedinfo") feedData: String,
        @Header("Content-Encoding") compression: String = "application/gzip"

    ): Call<ResponseBody>

    /**
     * Shares its path with addAttachment but sends up to two parts, either of which is left out
     * when null.
     */
    @Multipart
    @POST("/sdk/api/zennonix/v1/addfeedattachment")
    fun addLogsAttachment(
        @Header("authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Query("feedid") feedId: Long,
        @Part part1: MultipartBody.Part? = null,
        @Part part2: MultipartBody.Part? = null,
        @Header("Content-Encoding") compression: String = "application/gzip"
    ): Call<ResponseBody>

    /**
     * Carries no body; the device and its new status are given only through the deviceid and
     * devicestatus query values.
     */
    @POST("/sdk/api/zennonix/v1_1/device/updateconsent")
    fun updateDeviceStatus(
        @Header("Authorization") token: String,
        @Header("mapid") mapid: String,
        @Header("apid") apid: String,
        @Query("deviceid") udid: String,
        @Query("devicestatus") deviceStatus: String,
    ): Call<ResponseBody>
    
    /**
     * Unlike the upload calls, the anonymous device id is mandatory here, and the update details
     * go in the body.
     */
    @POST("/sdk/api/zennonix/v1/anondevice/update")
    fun updateAnonymousDevice(
        @Header("Authorization") token: String,
        @Header("mapid") mapId: String,
        @Header("apid") appId: String,
        @Query("anondeviceid") anonymousId: String,
        @Body requestBody: RequestBody,
    ): Call<ResponseBody>
}

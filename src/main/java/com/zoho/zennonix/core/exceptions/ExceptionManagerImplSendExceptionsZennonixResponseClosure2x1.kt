/*
 * Suspend function object that turns a JSON array of stored exceptions into a Retrofit call to
 * ZennonixService.sendExceptions. It wraps the array with the device's meta JSON and passes that
 * text to the manager context's gzip helper. It then picks identity fields by whether a user is
 * present. The call is returned without being executed, so the caller decides when to run it.
 */
package com.zoho.zennonix.core.exceptions

import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.gzip
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

// Builds the gzipped crash / non-fatal upload call for the given device and optional user.
internal class ExceptionManagerImplSendExceptionsZennonixResponseClosure2x1(
    private val type: ExceptionManagerImpl.ExceptionType,
    private val array: JSONArray,
    private val exceptionManager: ExceptionManagerImpl
) : suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody> {

    override suspend fun invoke(
        retrofit: Retrofit,
        token: String,
        deviceInfo: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo?
    ): Call<ResponseBody> {
        val jsonObject = JSONObject()
        jsonObject.put("meta", deviceInfo.asMetaJson())
        // CRASH goes under "crashes"; every other type goes under "nonfatals".
        val statJsonKey =
            if (type == ExceptionManagerImpl.ExceptionType.CRASH) "crashes" else "nonfatals"
        jsonObject.put(statJsonKey, array)
        val payload = jsonObject.toString()

        val gzipRequestBody = exceptionManager.context.gzip(payload)

        val bearerToken = "Bearer $token"
        val statType = type.value
        val mapId = deviceInfo.zennonixMapId
        val appId = deviceInfo.zennonixApid
        // With a user, deviceId and userId are sent and anonymousId is null. Without one, only
        // anonymousId is filled, so at most one of the two device identifiers is non-null.
        val deviceId = if (userInfo != null) deviceInfo.deviceId else null
        val anonymousId = if (userInfo == null) deviceInfo.anonymousId else null
        val userId = userInfo?.zennonixUserId
        val service = retrofit.create(ZennonixService::class.java)
        return service.sendExceptions(
            token = bearerToken,
            exceptionType = statType,
            mapId = mapId,
            appId = appId,
            deviceid = deviceId,
            anonDeviceId = anonymousId,
            exceptionObj = gzipRequestBody,
            userId = userId
        )
    }
}

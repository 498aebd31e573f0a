/*
 * Sends a batch of engagements: the device's meta JSON is added to the payload, which is gzipped
 * and passed through Retrofit with a bearer token. The returned Call is only built, not executed.
 */
package com.zoho.zennonix.core.engage

import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.gzip
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

internal class ZennonixEngagementManagerImplSendEngagementsZennonixResponseClosure1x1(
    private val payload: JSONObject,
    private val engagementManager: ZennonixEngagementManagerImpl
) : suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody> {

    /**
     * With userInfo null, only the anonymous id is sent; with a user, the device id and user id go
     * instead.
     */
    override suspend fun invoke(
        retrofit: Retrofit,
        token: String,
        deviceInfo: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo?
    ): Call<ResponseBody> {

        // This mutates the caller's payload, replacing any earlier meta; a null meta JSON throws
        // here.
        payload.put("meta", deviceInfo.asMetaJson()!!)

        val body = engagementManager.context.gzip(payload.toString())
        val service = retrofit.create(ZennonixService::class.java)

        // Known users are sent with their device id, anonymous ones with the anonymous id
        return service.sendEngagements(
            "Bearer " + token,
            deviceInfo.zennonixMapId,
            deviceInfo.zennonixApid,
            if (userInfo != null) deviceInfo.deviceId else null,
            if (userInfo == null) deviceInfo.anonymousId else null,
            userInfo?.zennonixUserId,
            body
        )
    }
}

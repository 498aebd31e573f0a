package com.zoho.zennonix.core.feedback

import app.network.FeedbackData
import app.network.SdkContext
import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.gzippedString
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.rsaEncrypt
import com.zoho.zennonix.core.user.ZennonixUserInfo

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit

/**
 * Implementation of sending the feedback to the servers
 * @param feedbackEntity [FeedbackData] bean
 * @param manager [FeedbackManagerImpl] object
 */
internal class FeedbackSender(
    private val feedbackEntity: FeedbackData,
    private val manager: SdkContext
) : suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody> {

    /**
     * Sends the feedback details to its proper rest endpoint
     * @param retrofit [Retrofit] client
     * @param token [String] access token to communicate with Zennonix API
     * @param deviceInfo [ZennonixDeviceInfo]
     * @param userInfo [ZennonixUserInfo] pass null to use anonymous id
     * @return [Call] of [ResponseBody] request instance
     */
    override suspend fun invoke(
        retrofit: Retrofit,
        token: String,
        deviceInfo: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo?
    ): Call<ResponseBody> {
        val body = JSONObject()
        // The !! throws if the device has no meta JSON, so invoke fails before any request is
        // built.
        body.put("meta", deviceInfo.asMetaJson()!!)
        // feedInfoJson must be a valid JSON object string, or the JSONObject constructor throws.
        body.put(
            "feedinfo",
            JSONObject(feedbackEntity.feedInfoJson)
        )
        val zennonixService = retrofit.create(ZennonixService::class.java)
        // Exactly one of device id and guest device id is sent. A known user sends the device id
        // and user id; a null user sends only the anonymous id. The email is encrypted and sent
        // only when guestMam is non-empty.
        return zennonixService.addFeedback(
            token = "Bearer $token",
            mapid = deviceInfo.zennonixMapId,
            apid = deviceInfo.zennonixApid,
            mam = if (feedbackEntity.guestMam.isNotEmpty()) rsaEncrypt(
                manager.context,
                feedbackEntity.guestMam
            ) else null,
            deviceId = if (userInfo != null) deviceInfo.deviceId else null,
            anonId = if (userInfo == null) deviceInfo.anonymousId else null,
            userid = userInfo?.zennonixUserId,
            feedData = manager.context.gzippedString(body.toString())
        )
    }
}

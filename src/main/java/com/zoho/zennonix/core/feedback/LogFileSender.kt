package com.zoho.zennonix.core.feedback

import app.network.FeedbackData
import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Retrofit

/**
 * Implementation of sending the log file to the servers
 * @param feedbackEntity [FeedbackData] bean to which the attachment belong to
 * @param logFileBody [MultipartBody.Part] request body which is to be sent
 */
class LogFileSender(
    private val feedbackEntity: FeedbackData,
    private val logFileBody: MultipartBody.Part
) : suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody> {

    /**
     * Sends the log file to its proper rest endpoint
     * @param retrofit [Retrofit] client
     * @param token [String] access token to communicate with Zennonix API
     * @param deviceInfo [ZennonixDeviceInfo]
     * @param userInfo [ZennonixUserInfo] not used for attachments
     * @return [Call] of [ResponseBody] request instance
     */
    override suspend fun invoke(
        retrofit: Retrofit,
        token: String,
        deviceInfo: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo?
    ): Call<ResponseBody> {
        // Same request as AttachmentFileSender: log files go to the attachment endpoint and are
        // tied only to the feedback's server id.
        val zennonixService = retrofit.create(ZennonixService::class.java)
        // The Call is returned unexecuted. feedbackId must already hold the server id, not -1.
        return zennonixService.addAttachment(
            token = "Bearer $token",
            mapid = deviceInfo.zennonixMapId,
            apid = deviceInfo.zennonixApid,
            feedId = feedbackEntity.feedbackId,
            file = logFileBody
        )
    }
}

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
 * Implementation of sending the attachment to the servers
 * @param feedbackEntity [FeedbackData] bean to which the attachment belong to
 * @param attachmentFileBody [MultipartBody.Part] request body which is to be sent
 */
internal class AttachmentFileSender(
    private val feedbackEntity: FeedbackData,
    private val attachmentFileBody: MultipartBody.Part
) : suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody> {

    /**
     * Sends the attachment to its proper rest endpoint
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
        // The Call is returned unexecuted, so nothing is sent until the caller runs it. userInfo
        // is ignored because attachments are tied only to the feedback.
        val zennonixService = retrofit.create(ZennonixService::class.java)
        // feedId must be the server-assigned id. SendFeedbackWorker stores it before syncing
        // attachments, while it is still -1 on unsent feedback.
        return zennonixService.addAttachment(
            token = "Bearer $token",
            mapid = deviceInfo.zennonixMapId,
            apid = deviceInfo.zennonixApid,
            feedId = feedbackEntity.feedbackId,
            file = attachmentFileBody
        )
    }
}

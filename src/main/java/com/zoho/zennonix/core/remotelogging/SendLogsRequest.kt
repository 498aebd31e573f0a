/*
 * Builds the Retrofit call that uploads one batch of logs but does not execute it; the caller must
 * execute or enqueue it. The log JSON gets device metadata added, then its text is gzipped and
 * sent with identity headers.
 */
package com.zoho.zennonix.core.remotelogging

import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.gzip
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

internal suspend fun sendLogsRequest(
    zennonixLogs: JSONObject,
    remoteLogsManagerImpl: RemoteLogsManagerImpl,
    retrofit: Retrofit,
    loginToken: String,
    deviceInfo:ZennonixDeviceInfo,
    zennonixUserInfo: ZennonixUserInfo?
): Call<ResponseBody> {

    // This changes the caller's object and replaces any existing meta key. It throws if asMetaJson
    // returns null.
    zennonixLogs.put("meta",deviceInfo.asMetaJson()!!)

    val compressedDataBody =
        remoteLogsManagerImpl.context.gzip(zennonixLogs.toString())

    // Only one of deviceid and anonDeviceId is set: the device id when a user is known, otherwise
    // the anonymous id.
    return retrofit.create(ZennonixService::class.java).sendBatchedLogs(
        "Bearer $loginToken",
        deviceInfo.zennonixMapId,
        deviceInfo.zennonixApid,
        deviceid = if (zennonixUserInfo != null) deviceInfo.deviceId else null,
        anonDeviceId = if (zennonixUserInfo == null) deviceInfo.anonymousId else null,
        userId = zennonixUserInfo?.zennonixUserId,
        compressedDataBody
    )
}

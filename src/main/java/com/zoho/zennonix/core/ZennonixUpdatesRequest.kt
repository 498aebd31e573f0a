/*
 * Builds, but does not execute, a Retrofit call asking for updates to a single module: device, OS
 * and locale details form a JSON payload encoded via getJwtEncodedPayload, and the token and
 * device ids go as separate arguments.
 */
package com.zoho.zennonix.core

import android.os.Build
import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.user.ZennonixUserInfo
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

internal class ZennonixUpdatesRequest(
    private val updates: ZennonixModuleUpdates,
    private val module: ZennonixModule.Modules
) {
    suspend operator fun invoke(
        retrofit: Retrofit,
        token: String,
        info: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo
    ): Call<ResponseBody> {
        val jsonObject = JSONObject()
        jsonObject.put("appversionid", info.zennonixAppVersionId)
        jsonObject.put("osversionid", info.osVersionId)
        // Flag time is always sent as zero here.
        jsonObject.put("flagtime", 0L)
        jsonObject.put("apilevel", Build.VERSION.SDK_INT)
        // Falls back to "en" when no locale is set; otherwise Locale.toString gives forms such as
        // "en_US".
        var locale = ZennonixModule.locale?.toString() ?: "en"
        jsonObject.put("languagecode", locale)
        jsonObject.put("moduleids", listOf(module.moduleId))

        val service = retrofit.create(ZennonixService::class.java)

        return service.getUpdates(
            "Bearer $token",
            info.zennonixMapId,
            info.zennonixApid,
            updates.context.getJwtEncodedPayload(jsonObject.toString())
        )
    }

}

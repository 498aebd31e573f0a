/*
 * Declares the contract for running a caller-built Retrofit call with device, user and
 * bearer-token authentication attached.
 */
package com.zoho.zennonix.core.network

import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.user.ZennonixUserInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

internal interface ZennonixNetwork {
    /**
     * A userRowId of -1 means the request is not tied to a user.
     */
    suspend fun makeNetworkRequestWithAuth(
        deviceRowId: Int,
        userRowId: Int = -1,
        networkRequest: suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody>
    ): ZennonixResponse
}

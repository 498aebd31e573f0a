/*
 * Runs authenticated API calls on the IO dispatcher and reports every outcome as a
 * ZennonixResponse. Before the call, it checks that the device row exists and syncs the device,
 * plus the user when one is given. It then chooses which device info to send and gets a bearer
 * token from the JWT manager. The caller's lambda builds the Call from the shared Retrofit
 * instance, and execNetworkRequest runs it. If the first attempt fails with an expired session
 * token, the call is retried exactly once with a newly requested token.
 */
package com.zoho.zennonix.core.network

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.device.ZennonixDeviceInfo
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.jwt.ZennonixJwtManager
import com.zoho.zennonix.core.user.ZennonixUserInfo
import com.zoho.zennonix.core.user.ZennonixUserManager
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

internal class ZennonixNetworkImpl(
    private val retrofit: Retrofit,
    private val zennonixJwtManager: ZennonixJwtManager,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixUserManager: ZennonixUserManager
) : ZennonixNetwork {

    override suspend fun makeNetworkRequestWithAuth(
        deviceRowId: Int,
        userRowId: Int,
        networkRequest: suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody>
    ): ZennonixResponse {

        return withContext(Dispatchers.IO) {
            // An unknown device row ends the call with a failure before any sync is attempted.
            val deviceRowRowId = zennonixDeviceManager.getDeviceInfoWithId(deviceRowId)
            if (deviceRowRowId == null) {
                return@withContext ZennonixResponse.apiFailureResponse()
            }

            val deviceSyncResponse = zennonixDeviceManager.syncDeviceWithRetry(deviceRowId)
            if (!deviceSyncResponse.isSuccess) {
                return@withContext deviceSyncResponse
            }

            // The user sync runs only when a user row is given; a failed device or user sync
            // response is returned unchanged.
            if (userRowId != -1) {
                val userSyncResponse = zennonixUserManager.syncUserWithRetry(userRowId)
                if (!userSyncResponse.isSuccess) {
                    return@withContext userSyncResponse
                }
            }

            // This lookup runs even when userRowId is -1, and its result goes to the lambda as is.
            val userRowXId = zennonixUserManager.getUserWithRowId(userRowId)

            // With no current device info, an IllegalStateException is thrown out of withContext
            // instead of being turned into a response.
            var meta = zennonixDeviceManager.getCurrentDeviceInfo() ?: throw
            IllegalStateException("Zennonix current device info is null.")

            // Prefer the stored device row when all of its ids are populated
            if (deviceRowRowId.modelId != -1L && deviceRowRowId.osVersionId != -1L && deviceRowRowId.deviceId.isNotEmpty() && deviceRowRowId.timeZoneId != -1L && deviceRowRowId.deviceTypeId != -1L) {
                meta = deviceRowRowId
            }

            // Device info that cannot be converted into meta JSON ends the call before any token
            // is fetched.
            if (meta.asMetaJson() == null) {
                return@withContext ZennonixResponse.apiFailureResponse()
            }

            // The token subject is the deviceId when a user is involved, otherwise the
            // anonymousId; the retry below uses the same choice.
            val bearerToken = zennonixJwtManager.getBearerToken(
                zennonixId = if (userRowId != -1) meta.deviceId else meta.anonymousId
            ) ?: return@withContext ZennonixResponse.apiFailureResponse()

            val response = execNetworkRequest(
                networkRequest = networkRequest,
                token = bearerToken,
                deviceInfo = meta,
                userInfo = userRowXId
            )

            // The retry happens only once, so a second expiry comes back to the caller as the
            // final response.
            if (!response.isSuccess && response.statusCode == ZennonixResponse.StatusCodes.SESSION_TOKEN_EXPIRED) {
                val newBearerToken = zennonixJwtManager.getBearerToken(
                    zennonixId = if (userRowId != -1) meta.deviceId else meta.anonymousId,
                    isNewTokenRequired = true
                ) ?: return@withContext ZennonixResponse.apiFailureResponse()

                return@withContext execNetworkRequest(
                    networkRequest = networkRequest,
                    token = newBearerToken,
                    deviceInfo = meta,
                    userInfo = userRowXId
                )
            }
            return@withContext response
        }

    }

    /**
     * Calls execute(), which blocks while the request runs, which is why the caller switches to
     * Dispatchers.IO. Both success and error bodies are read as strings into a ZennonixResponse,
     * and any throwable, including one from the lambda, is turned into a response.
     */
    internal suspend fun execNetworkRequest(
        networkRequest: suspend (Retrofit, String, ZennonixDeviceInfo, ZennonixUserInfo?) -> Call<ResponseBody>,
        token: String,
        deviceInfo: ZennonixDeviceInfo,
        userInfo: ZennonixUserInfo?
    ): ZennonixResponse {
        return kotlin.runCatching {
            val response = networkRequest(retrofit, token, deviceInfo, userInfo).execute()

            if (response.isSuccessful) {
                ZennonixResponse(response.body()?.string())
            } else {
                ZennonixResponse(response.errorBody()?.string())
            }
        }.getOrElse {
            // The stack trace is printed only when the module's logging setting is on.
            if (ZennonixModule.getShowLogState()) {
                it.printStackTrace()
            }
            // A DNS failure gets its own unknown-host response so callers can tell it apart from
            // other failures.
            if (it is UnknownHostException) {
                ZennonixResponse.unknownHostResponse()
            } else {
                ZennonixResponse.apiFailureResponse()
            }
        }
    }
}

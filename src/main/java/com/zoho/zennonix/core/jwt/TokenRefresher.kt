/*
 * Obtains a fresh auth token for a stored JWT record by building a JSON request, sending it
 * through a Retrofit service and saving the returned token to the database. refreshToken drives
 * the flow: it builds the body, blanks and persists the stored token, calls the API, retries at
 * most once on INVALID_DATA or REFRESH_TOKEN_EXPIRED, and hands the final response to
 * processResponse. The request body carries a re-encrypted session token taken from the current
 * JWT when one can be read, and otherwise an encrypted device uuid. Because the token is blanked
 * before the first call, any retry body always takes the uuid branch.
 */
package com.zoho.zennonix.core.jwt

import app.zennonix.ZennonixJwtInfo
import android.content.Context
import android.util.Base64
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.getAaId
import com.zoho.zennonix.core.getAppVersionId
import com.zoho.zennonix.core.getApId
import com.zoho.zennonix.core.getJwtEncodedPayload
import com.zoho.zennonix.core.getMapId
import com.zoho.zennonix.core.rsaDecrypt
import com.zoho.zennonix.core.rsaEncrypt
import com.zoho.zennonix.core.user.fromOldSDK
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.network.ZennonixService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit

internal class TokenRefresher(private val context: Context, val zennonixDB: ZennonixDB, private val retrofit: Retrofit) {

    /**
     * Returns the new token, or null when no request body can be built or the final response is
     * not a success.
     */
    suspend fun refreshToken(jwtInfo: ZennonixJwtInfo): String? {
        return withContext(Dispatchers.IO) {
            val requestBody = getRefreshTokenRequestBody(jwtInfo) ?: return@withContext null
            // The blank token is saved before the network call, so a failed refresh leaves the
            // record without a token.
            jwtInfo.authToken = ""
            zennonixDB.getJwtDao().update(jwtInfo)
            val response = callFetchTokenApi(requestBody)

            if (response.statusCode == ZennonixResponse.StatusCodes.INVALID_DATA) {
                // Numeric user ids are marked as obtained from the old SDK before retrying.
                var isUserIdMarked = false
                jwtInfo.mappedUserIds.forEach {
                    try {
                        it.toLong()
                        ZennonixCoreGraph.zennonixUserManager.markUserIdAsObtainedFromOldSDK(it)
                        isUserIdMarked = true
                    } catch (e: Exception) {
                    }
                }
                // The retry happens only if at least one id parsed as a number. For example, ids
                // ["123", "abc"] mark only "123". With no numeric id, the original INVALID_DATA
                // response falls through to processResponse, which returns null.
                if (isUserIdMarked) {
                    val requestBodyNew = getRefreshTokenRequestBody(jwtInfo)
                            ?: return@withContext null
                    val responseNew = callFetchTokenApi(requestBodyNew)
                    return@withContext processResponse(responseNew, jwtInfo)
                }
            }
            // The rebuilt body uses the uuid branch, since authToken is now empty.
            if (response.statusCode == ZennonixResponse.StatusCodes.REFRESH_TOKEN_EXPIRED) {
                val requestBodyNew = getRefreshTokenRequestBody(jwtInfo)
                        ?: return@withContext null
                val responseNew = callFetchTokenApi(requestBodyNew)
                return@withContext processResponse(responseNew, jwtInfo)
            }
            return@withContext processResponse(response, jwtInfo)
        }
    }

    suspend fun processResponse(response: ZennonixResponse, jwtInfo: ZennonixJwtInfo): String? = withContext(Dispatchers.IO) {
        if (!response.isSuccess) {
            return@withContext null
        }
        // optString gives an empty string when "token" is absent, so a success without that key
        // stores and returns "".
        val token = response.responseJson?.optString("token") ?: return@withContext null
        jwtInfo.authToken = token
        zennonixDB.getJwtDao().update(jwtInfo)
        token
    }

    suspend fun getRefreshTokenRequestBody(jwtInfo: ZennonixJwtInfo): JSONObject? = withContext(Dispatchers.IO) {
        try {
            val reqObj = JSONObject()
            reqObj.put("appversionid", getAppVersionId(context))
            reqObj.put("aaid", getAaId(context))
            // The session token path decodes the JWT's middle segment as URL-safe Base64 and reads
            // "sessionToken". It RSA-decrypts that value and encrypts it again. A token with fewer
            // than two segments throws and ends in null. A null decrypt result falls through to
            // the uuid path.
            if (jwtInfo.authToken != "") {
                val payload = String(Base64.decode(jwtInfo.authToken.split(".")[1], Base64.URL_SAFE))
                val jsonObject = JSONObject(payload)
                val sessionToken = jsonObject.getString("sessionToken")
                val decryptedSessionToken = rsaDecrypt(context, sessionToken)
                if (decryptedSessionToken != null) {
                    reqObj.put("sessionToken", rsaEncrypt(context, decryptedSessionToken))
                    // For anonymous records, deviceid is mappedIdForRefresh and anondeviceid is
                    // mappedDeviceId, with the id's time added.
                    if (jwtInfo.isAnonymous) {
                        reqObj.put("deviceid", jwtInfo.mappedIdForRefresh)
                        reqObj.put("anondeviceid", jwtInfo.mappedDeviceId)
                        reqObj.put("time", jwtInfo.anonymousIdTime)
                    } else {
                        reqObj.put("deviceid", jwtInfo.mappedDeviceId)
                        if (jwtInfo.mappedUserIds.isNotEmpty()) {
                            val userIds = JSONArray()
                            jwtInfo.mappedUserIds.forEach {
                                userIds.put(it)
                            }
                            reqObj.put("userids", userIds)
                        }
                    }
                    return@withContext reqObj
                }
            }
            // Returns null when no device row matches the relevant id or when no last synced uuid
            // exists.
            val deviceInfo = zennonixDB.getDeviceDao().getDeviceInfoWithZennonixDeviceId(if (jwtInfo.isAnonymous) jwtInfo.mappedIdForRefresh else jwtInfo.mappedDeviceId)
                    ?: return@withContext null
            val lastSyncedDeviceUUID = zennonixDB.getDeviceDao().getUuidForLastSyncedDevice()
                    ?: return@withContext null
            reqObj.put("uuid", rsaEncrypt(context, lastSyncedDeviceUUID))
            if (jwtInfo.isAnonymous) {
                reqObj.put("deviceid", jwtInfo.mappedIdForRefresh)
                reqObj.put("anondeviceid", jwtInfo.mappedDeviceId)
                reqObj.put("time", jwtInfo.anonymousIdTime)
            } else {
                reqObj.put("deviceid", jwtInfo.mappedDeviceId)
                if (jwtInfo.mappedUserIds.isNotEmpty()) {
                    val userIds = JSONArray()
                    // Unlike the session token path, this path sends only ids the user manager
                    // knows and that are not flagged fromOldSDK. If none remain, "userids" is left
                    // out entirely.
                    jwtInfo.mappedUserIds.forEach {
                        val userInfo = ZennonixCoreGraph.zennonixUserManager.getUserWithZennonixId(it)
                        if (userInfo != null && !userInfo.fromOldSDK) {
                            userIds.put(it)
                        }
                    }
                    if (userIds.length() > 0) {
                        reqObj.put("userids", userIds)
                    }
                }
            }
            return@withContext reqObj
        } catch (ignore: Throwable) {
            return@withContext null
        }
    }

    /**
     * Uses a blocking execute, so callers run it off the main thread; refreshToken does this
     * inside Dispatchers.IO. Both success and error bodies become a ZennonixResponse, and any
     * thrown error becomes apiFailureResponse.
     */
    fun callFetchTokenApi(requestBody: JSONObject): ZennonixResponse {
        return try {
            val zennonixService = retrofit.create(ZennonixService::class.java)
            val mapId = getMapId(context)
            val apId = getApId(context)
            val encryptedPayload = getJwtEncodedPayload(context, requestBody.toString())
            val exe = zennonixService.getBearerToken(mapId, apId, encryptedPayload).execute()
            if (exe.isSuccessful) {
                ZennonixResponse(exe.body()?.string())
            } else {
                ZennonixResponse(exe.errorBody()?.string())
            }
        } catch (ignore: Throwable) {
            ZennonixResponse.apiFailureResponse()
        }
    }
}

/*
 * Tracks which stored user is current and registers that user with the server. addUser and
 * removeUser change the user rows through the DAO and the shared currentUserRowId counter, which
 * starts at -1 and is filled once from the database in the background at construction. addUser
 * ends by calling syncUserWithRetry, which holds a mutex around syncUser and retries once with a
 * forced JWT refresh when the session token has expired. syncUser skips users that already hold a
 * server id, unless they are flagged as from the old SDK. It sends the registration and, on
 * success, stores the returned user id and hands the token to the JWT manager.
 */
package com.zoho.zennonix.core.user

import android.content.Context
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.getAppVersionId
import com.zoho.zennonix.core.getJwtEncodedPayload
import com.zoho.zennonix.core.isConnected
import com.zoho.zennonix.core.jwt.ZennonixJwtManager
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.network.ZennonixResponse.Companion.apiFailureResponse
import com.zoho.zennonix.core.network.ZennonixResponse.Companion.dummySuccessResponse
import com.zoho.zennonix.core.network.ZennonixService
import com.zoho.zennonix.core.rsaEncrypt
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Retrofit

internal class ZennonixUserManagerImpl(
    private val context: Context, private val zennonixDB: ZennonixDB, private val retrofit: Retrofit, private val zennonixJwtManager: ZennonixJwtManager, private val zennonixDeviceManager: ZennonixDeviceManager
) : ZennonixUserManager {

    private val userMutex = Mutex()
    /**
     * Holds -1 when no user is current. Written by init, addUser and removeUser.
     */
    override var currentUserRowId: AtomicInteger = AtomicInteger(-1)

    init {
        CoroutineScope(Dispatchers.IO).launch {
            // compareAndSet writes only while the value is still -1, so a row id already set by
            // addUser is not overwritten when this background load finishes later.
            currentUserRowId.compareAndSet(-1, getCurrentUser()?.rowId ?: -1)
        }
    }

    override suspend fun getCurrentUser() = withContext(Dispatchers.IO) {
        zennonixDB.getUserDao().getCurrentUser()
    }

    override suspend fun removeUser(userId: String) {
        withContext(Dispatchers.IO) {
            // An unknown userId changes nothing.
            val userInfo = zennonixDB.getUserDao().getUserWithId(userId) ?: return@withContext
            // The row is never deleted, only unflagged. Removing a non-current user leaves both
            // the row and currentUserRowId as they were.
            if (userInfo.isCurrent) {
                userInfo.isCurrent = false
                currentUserRowId.set(-1)
                zennonixDB.getUserDao().update(userInfo)
            }
        }
    }

    override suspend fun markUserIdAsObtainedFromOldSDK(zennonixUserId: String) {
        withContext(Dispatchers.IO) {
            zennonixDB.getUserDao().getUserWithZennonixId(zennonixUserId)?.apply {
                fromOldSDK = true
                zennonixDB.getUserDao().update(this)
            }
        }
    }

    override suspend fun addUser(userId: String) {
        withContext(Dispatchers.IO) {
            val userDao = zennonixDB.getUserDao()
            // For a known user, both branches set currentUserRowId and call
            // updateCurrentUserState. The flag is saved only when it was false.
            userDao.getUserWithId(userId)?.apply {
                if (!isCurrent) {
                    isCurrent = true
                    currentUserRowId.set(rowId)
                    userDao.update(this)
                    userDao.updateCurrentUserState(this.userId)
                }else{
                    currentUserRowId.set(rowId)
                    userDao.updateCurrentUserState(this.userId)
                }
            } ?: run {
                val zennonixUserInfo = ZennonixUserInfo(userId, context.getAppVersionId(), true)
                val rowId = userDao.insert(zennonixUserInfo)
                // If insert gives no positive id, currentUserRowId keeps its previous value, so
                // the sync below runs for that row. With -1 the lookup finds nothing and the sync
                // returns apiFailureResponse.
                if (rowId > 0) {
                    currentUserRowId.set(rowId.toInt())
                }
                userDao.updateCurrentUserState(userId)
            }
            // The sync runs inside addUser's IO context, so addUser returns only after
            // registration finishes. Its response is discarded here.
            syncUserWithRetry(currentUserRowId.get())
        }
    }


    override suspend fun getUserWithId(id: String): ZennonixUserInfo? {
        return zennonixDB.getUserDao().getUserWithId(id)
    }

    override suspend fun getUserWithZennonixId(zennonixId: String): ZennonixUserInfo? {
        return zennonixDB.getUserDao().getUserWithZennonixId(zennonixId)
    }

    override suspend fun getUserWithRowId(rowId: Int): ZennonixUserInfo? {
        return zennonixDB.getUserDao().getUserWithRowId(rowId)
    }

    /**
     * To ensure only one Sync call is made at any point of time
     */
    override suspend fun syncUserWithRetry(userRowId: Int): ZennonixResponse {
        return withContext(Dispatchers.IO) {
            // The mutex serialises every sync, so two concurrent addUser calls cannot both
            // register the same user; the second sees the stored zennonixUserId and returns a dummy
            // success.
            userMutex.withLock {
                val response = syncUser(userRowId)

                // Only one retry is made. The second result is returned as is, even if it reports
                // an expired token again.
                if (response.statusCode == ZennonixResponse.StatusCodes.SESSION_TOKEN_EXPIRED) {
                    return@withLock syncUser(userRowId, forceJwtRefresh = true)
                }

                return@withLock response
            }
        }
    }

    private suspend fun syncUser(userRowId: Int, forceJwtRefresh: Boolean = false): ZennonixResponse {
        return withContext(Dispatchers.IO) {
            val zennonixUserInfo = getUserWithRowId(userRowId) ?: return@withContext apiFailureResponse()

            // A user with an empty zennonixUserId goes on to register. A user with a non-empty id
            // and fromOldSDK set to true is registered again.
            if (zennonixUserInfo.zennonixUserId.isNotEmpty() && !zennonixUserInfo.fromOldSDK) {
                return@withContext dummySuccessResponse()
            }

            // Having no connection yields a failure, while missing device info yields a dummy
            // success.
            if (isConnected(context).not()) return@withContext apiFailureResponse()
            val deviceInfo = zennonixDeviceManager.getCurrentDeviceInfo()
            if (deviceInfo == null || deviceInfo.deviceId.isEmpty()) return@withContext dummySuccessResponse()
            val bearerToken = zennonixJwtManager.getBearerToken(deviceInfo.deviceId, forceJwtRefresh)
                ?: return@withContext apiFailureResponse()

            val status = JSONObject().apply {
                put("status", 1)
                put("appversionid", zennonixUserInfo.appVersionId)
            }
            val encryptedStatus = context.getJwtEncodedPayload(status.toString())
            var body: String? = null
            // Defaults to the token used for this call, so updateUserPrivilege gets a token even
            // when the response has no "token" field.
            var newJwt = bearerToken
            try {
                val call = retrofit.create(ZennonixService::class.java).registerUser(
                    "Bearer $bearerToken", deviceInfo.zennonixMapId, deviceInfo.zennonixApid, context.rsaEncrypt(zennonixUserInfo.userId), deviceInfo.deviceId, encryptedStatus
                )
                val syncResponse = call.execute()
                // Error bodies are also wrapped, so a server status such as SESSION_TOKEN_EXPIRED
                // reaches syncUserWithRetry.
                body = if (syncResponse.isSuccessful) {
                    syncResponse.body()?.string()
                } else {
                    syncResponse.errorBody()?.string()
                }
            } catch (e: Throwable) {
                // A failed call leaves body null and is reported as an API failure below.
            }
            if (body == null) return@withContext apiFailureResponse()

            val responseWrapped = ZennonixResponse(body)

            if (responseWrapped.isSuccess) {
                // org.json getString throws if "userid" is absent. This runs outside the try, so
                // the exception leaves syncUser.
                zennonixUserInfo.zennonixUserId = responseWrapped.dataJson.getString("userid")
                zennonixUserInfo.fromOldSDK = false
                if (responseWrapped.dataJson.has("token")) {
                    newJwt = responseWrapped.dataJson.getString("token")
                }
                zennonixJwtManager.updateUserPrivilege(deviceInfo.deviceId, zennonixUserInfo.zennonixUserId, newJwt)
                // Once this saves a non-empty zennonixUserId with fromOldSDK set to false, later
                // syncs for this row return dummy success at the early check.
                zennonixDB.getUserDao().update(zennonixUserInfo)
            }
            return@withContext responseWrapped
        }
    }
}

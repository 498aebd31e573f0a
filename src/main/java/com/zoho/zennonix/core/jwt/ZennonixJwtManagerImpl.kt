package com.zoho.zennonix.core.jwt

import app.zennonix.FreshTokenGenerator
import app.zennonix.RequestToken
import app.zennonix.ZennonixJwtInfo
import com.zoho.zennonix.core.ZennonixDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The token store on the SDK database's ZennonixJwtInfo rows. A stored token is used while it is
 * under an hour old; after that, or when a new one is asked for, it is refreshed, and an id with no
 * token gets a fresh one. One lookup, fetch or refresh runs at a time.
 */
internal class ZennonixJwtManagerImpl(
    private val zennonixDB: ZennonixDB,
    private val tokenGenerator: FreshTokenGenerator,
    private val tokenRefresher: TokenRefresher
) : ZennonixJwtManager {

    private val mutex = Mutex()

    override suspend fun getBearerToken(zennonixId: String, isNewTokenRequired: Boolean): String? {
        return mutex.withLock {
            val stored = zennonixDB.getJwtDao().getJwtInfo(zennonixId)
            if (stored == null) {
                // No token for this id yet: a fresh one is fetched and kept under the id.
                val token = withContext(Dispatchers.IO) { RequestToken(tokenGenerator)() }
                    ?.takeIf { it.isNotEmpty() } ?: return@withLock null
                zennonixDB.getJwtDao().insert(ZennonixJwtInfo(zennonixId, token, System.currentTimeMillis(), false))
                return@withLock token
            }
            val isFresh = System.currentTimeMillis() - stored.fetchedTimeInMillis < TOKEN_LIFETIME_MILLIS
            if (isFresh && !isNewTokenRequired && stored.authToken.isNotEmpty()) {
                return@withLock stored.authToken
            }
            tokenRefresher.refreshToken(stored)?.takeIf { it.isNotEmpty() }
        }
    }

    override suspend fun addOrUpdateToken(
        mappedDeviceId: String,
        token: String,
        fetchedTime: Long,
        mappedIdForRefresh: String,
        anonymousIdTime: Long
    ) {
        mutex.withLock {
            val dao = zennonixDB.getJwtDao()
            // The user ids mapped to the id so far stay with the new token.
            val userIds = dao.getJwtInfo(mappedDeviceId)?.mappedUserIds ?: ArrayList<String>()
            val jwtInfo = ZennonixJwtInfo(mappedDeviceId, token, fetchedTime, mappedIdForRefresh.isNotEmpty()).apply {
                this.mappedIdForRefresh = mappedIdForRefresh
                this.anonymousIdTime = anonymousIdTime
                this.mappedUserIds = userIds
            }
            dao.insert(jwtInfo)
        }
    }

    override suspend fun getJWTforDeviceId(deviceId: String): ZennonixJwtInfo? {
        return mutex.withLock { zennonixDB.getJwtDao().getJwtInfo(deviceId) }
    }

    override suspend fun updateUserPrivilege(deviceId: String, zennonixUserId: String, jwt: String) {
        mutex.withLock {
            val dao = zennonixDB.getJwtDao()
            val jwtInfo = dao.getJwtInfo(deviceId) ?: return@withLock
            if (!jwtInfo.mappedUserIds.contains(zennonixUserId)) {
                jwtInfo.mappedUserIds.add(zennonixUserId)
            }
            if (jwt.isNotEmpty()) {
                jwtInfo.authToken = jwt
                jwtInfo.fetchedTimeInMillis = System.currentTimeMillis()
            }
            dao.update(jwtInfo)
        }
    }

    companion object {
        /**
         * A token is reused for an hour after it was fetched.
         */
        private const val TOKEN_LIFETIME_MILLIS = 3_600_000L
    }
}

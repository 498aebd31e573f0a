package com.zoho.zennonix.core.user

import com.zoho.zennonix.core.network.ZennonixResponse
import java.util.concurrent.atomic.AtomicInteger

/**
 * Lookups may return null, so callers must handle a missing user.
 */
interface ZennonixUserManager {
    suspend fun addUser(userId: String)
    suspend fun removeUser(userId: String)
    suspend fun getCurrentUser():ZennonixUserInfo?
    suspend fun getUserWithZennonixId(zennonixId: String): ZennonixUserInfo?
    suspend fun getUserWithId(id: String): ZennonixUserInfo?
    suspend fun getUserWithRowId(rowId: Int): ZennonixUserInfo?
    /**
     * Setting it swaps the row id holder object rather than setting the value inside it.
     */
    var currentUserRowId: AtomicInteger
    suspend fun syncUserWithRetry(userRowId: Int): ZennonixResponse
    suspend fun markUserIdAsObtainedFromOldSDK(zennonixUserId: String)
}

package com.zoho.zennonix.core.jwt

import app.zennonix.ZennonixJwtInfo

/**
 * The SDK's store of bearer tokens, one per id the server registered (a device id, or the
 * anonymous id of a device); requests authenticate with the token of the id they are sent for.
 */
interface ZennonixJwtManager {

    /**
     * The token to send for zennonixId: the stored one, or a fetched or refreshed one when none is
     * stored, it has expired, or isNewTokenRequired asks for a new one; null when none can be had.
     */
    suspend fun getBearerToken(zennonixId: String, isNewTokenRequired: Boolean = false): String?

    /**
     * Stores token for mappedDeviceId, fetched at fetchedTime. An anonymous id's token also names
     * the device id it is refreshed under and the time the server issued it.
     */
    suspend fun addOrUpdateToken(
        mappedDeviceId: String,
        token: String,
        fetchedTime: Long,
        mappedIdForRefresh: String = "",
        anonymousIdTime: Long = 0L
    )

    /**
     * The stored token row of deviceId, null when none is stored.
     */
    suspend fun getJWTforDeviceId(deviceId: String): ZennonixJwtInfo?

    /**
     * Records that deviceId's token carries zennonixUserId's privilege; a non-empty jwt replaces
     * the stored token.
     */
    suspend fun updateUserPrivilege(deviceId: String, zennonixUserId: String, jwt: String)
}

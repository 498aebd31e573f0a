package app.zennonix

import app.zennonix.init.AppState

/**
 * The token for appKey (ResolveToken: the cached one while fresh, else a refreshed or newly fetched
 * one), refreshed even while fresh when refresh is set; null when none can be had.
 */
internal suspend fun ZennonixTokenRepository.getToken(appKey: String, refresh: Boolean): String? =
    ResolveToken(this, false, refresh, appKey).invoke()

/**
 * Stores token under deviceId with the time it was asked for.
 */
internal suspend fun ZennonixTokenRepository.saveToken(deviceId: String, token: String, fetchedTime: Long) =
    SaveCacheEntry(this, "", deviceId, token, fetchedTime, 0L).invoke()

/**
 * The stored token row for deviceId, or null.
 */
internal suspend fun ZennonixTokenRepository.findRecord(deviceId: String): ZennonixJwtInfo? =
    AppState.runOnDatabase(zennonixDatabase, LoadCacheEntry(deviceId)::invoke)

/**
 * Stores the anonymous token under anonymousId, refreshed through deviceId, with the server's issue
 * time.
 */
internal suspend fun ZennonixTokenRepository.saveAnonymousToken(
    deviceId: String,
    anonymousId: String,
    token: String,
    fetchedTime: Long,
    issuedAt: Long,
) = SaveCacheEntry(this, deviceId, anonymousId, token, fetchedTime, issuedAt).invoke()

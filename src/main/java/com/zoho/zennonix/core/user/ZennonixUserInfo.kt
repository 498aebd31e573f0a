package com.zoho.zennonix.core.user

import app.cache.sync.UserInfo
import data.UserDao

/**
 * Only userId, appVersionId and isCurrent count in equals, hashCode and copy.
 *
 * The user row: one table, ZennonixUserInfo, whose entity is app.cache.sync.UserInfo (the fuller
 * form, with the org ids and user properties); this copy's user steps name it ZennonixUserInfo.
 */
typealias ZennonixUserInfo = UserInfo

/** Whether the user was carried over from the old SDK (UserInfo's fromOldSdk). */
var UserInfo.fromOldSDK: Boolean
    get() = fromOldSdk
    set(value) {
        fromOldSdk = value
    }

/*
 * The user rows as this copy's steps read and write them, through the SDK's UserDao.
 */

suspend fun UserDao.getCurrentUser(): UserInfo? = findCurrentUserInfo()

/** The user's row; this copy keeps users with no org id (UserInfo's orgId starts empty). */
suspend fun UserDao.getUserWithId(userId: String): UserInfo? = findByUserIdAndOrgId(userId, "")

suspend fun UserDao.getUserWithZennonixId(zennonixUserId: String): UserInfo? = findByZennonixUserId(zennonixUserId)

suspend fun UserDao.getUserWithRowId(rowId: Int): UserInfo? = findByRowId(rowId)

suspend fun UserDao.insert(userInfo: UserInfo): Long = insertUserInfo(userInfo)

suspend fun UserDao.update(userInfo: UserInfo) = updateUserInfo(userInfo)

/** Makes the user's row the only current one. */
suspend fun UserDao.updateCurrentUserState(userId: String) {
    clearCurrentUserInfo()
    getUserWithId(userId)?.let {
        it.isCurrent = true
        updateUserInfo(it)
    }
}

package app.cache.sync

import app.zennonix.init.AppState

/**
 * Looks up the stored [UserInfo] for [sessionId] and flags it so that it is uploaded again
 * on the next sync.
 */
internal suspend fun flushSession(manager: UserRepository, sessionId: String) {
    val db = manager.database
    val user = AppState.withDatabase(db) { findLatestUser(it, sessionId) }
    // Setting isFromOldSdk stops uploadUserData from skipping this entry as already synced, so it
    // is sent again.
    if (user != null) {
        user.isFromOldSdk = true
        AppState.withDatabase(db) { removeUserFromDb(it, user) }
    }
}

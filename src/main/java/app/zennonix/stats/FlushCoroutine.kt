package app.zennonix.stats

import helpers.CacheHelper

/**
 * Skips the flush if sync is disabled or the non-fatal queue lock is already held,
 * otherwise acquires the lock and runs [SuspendDataSource.syncNonFatalExceptions].
 */
internal suspend fun flushCoroutine(store: SuspendDataSource) {
    if (!CacheHelper.isSyncEnabled()) {
        CacheHelper.isSyncEnabled()
        CacheHelper.log()
        return
    }
    // A held lock means a non-fatal sync is already running, so this call returns instead of
    // waiting.
    if (store.nonFatalQueue.isLocked) {
        CacheHelper.log()
        return
    }
    val limit = store.nonFatalQueue
    limit.lock()
    try {
        store.syncNonFatalExceptions()
    } finally {
        limit.unlock()
    }
}

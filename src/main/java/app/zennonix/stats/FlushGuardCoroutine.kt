package app.zennonix.stats

import helpers.CacheHelper

/**
 * Skips the flush if sync is disabled or the crash queue lock is already held, otherwise
 * acquires the lock and runs [SuspendDataSource.syncCrashExceptions].
 */
internal suspend fun flushGuardCoroutine(store: SuspendDataSource) {
    if (!CacheHelper.isSyncEnabled()) {
        CacheHelper.isSyncEnabled()
        CacheHelper.log()
        return
    }
    // A held lock means a crash sync is already running, so this call returns instead of waiting.
    if (store.crashQueue.isLocked) {
        CacheHelper.log()
        return
    }
    val limit = store.crashQueue
    limit.lock()
    try {
        store.syncCrashExceptions()
    } finally {
        limit.unlock()
    }
}

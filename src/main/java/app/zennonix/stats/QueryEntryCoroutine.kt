package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Looks up the stored [CrashStats] row after the held entry for [store]. Without a held entry,
 * returns null.
 */
internal suspend fun queryEntryCoroutine(
    held: CrashStats?,
    store: StatsIdentity,
    database: ZennonixDB,
): CrashStats? {
    // Without a held entry it returns before the DAO is opened.
    val crashStats = held ?: return null
    val stats = database.getCrashStatsDao()
    // Device and user rows come from store; the row id to page after and the first timestamp come
    // from the held entry (the DAO's "rowId > ?").
    val firstRowSlot = stats.findCrashStat(
        store.deviceRowId,
        store.userRowId,
        crashStats.rowId,
        crashStats.firstAttemptTimestamp,
    )

    return firstRowSlot
}

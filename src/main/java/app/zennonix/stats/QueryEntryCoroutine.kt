package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB
import kotlin.jvm.internal.Ref

/**
 * Looks up the stored [CrashStats] row matching the held entry and [store]. If the holder
 * is empty, returns null.
 */
internal suspend fun queryEntryCoroutine(
    holder: Ref.ObjectRef<CrashStats?>,
    store: StatsIdentity,
    database: ZennonixDB,
): CrashStats? {
    // An empty holder returns before the DAO is opened.
    val crashStats = holder.element ?: return null
    val stats = database.crashStatsDao()
    // Device and user rows come from store, but attempt count and first timestamp come from the
    // held entry.
    val firstRowSlot = stats.findCrashStat(
        store.deviceRowId,
        store.userRowId,
        crashStats.attemptCount,
        crashStats.firstAttemptTimestamp,
    )

    return firstRowSlot
}

/*
 * Finds the non-fatal stats entry after the given one for the key's device and user, or null when
 * no current entry is given.
 */
package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.fetchStats(key: StatsIdentity, currentKey: NonFatalStats?): NonFatalStats? {
    currentKey ?: return null

    return getNonFatalStatsDao().findNextAttempt(
        key.deviceRowId,
        key.userRowId,
        currentKey.retryCount,
        currentKey.firstAttemptTimestamp
    )
}

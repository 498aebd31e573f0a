/*
 * Looks up the key's non-fatal stats entry using retry count 0 and the key's first attempt time.
 */
package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.getStat(key: StatsIdentity): NonFatalStats? = getNonFatalStatsDao()
    .findNextAttempt(
        key.deviceRowId,
        key.userRowId,
        0,
        key.firstAttemptTimestamp
    )

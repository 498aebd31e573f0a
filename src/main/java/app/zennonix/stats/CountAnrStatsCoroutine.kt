/*
 * Inserts an AnrStats row and returns its new row id converted to Int.
 */
package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.saveAnrStats(anrStats: AnrStats): Int = getAnrStatsDao()
    .insertAnrStats(anrStats).toInt()

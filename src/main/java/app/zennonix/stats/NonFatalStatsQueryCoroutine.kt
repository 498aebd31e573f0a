/*
 * Returns the distinct set ids from the non-fatal stats DAO.
 */
package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

suspend fun ZennonixDB.nonFatalStatsQuery() = getNonFatalStatsDao()
    .getDistinctSetIds()

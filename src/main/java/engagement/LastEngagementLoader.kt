/*
 * Finds the EngagementStats row with the largest rowId below the holder's rowId; a null holder
 * returns null without querying.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB
import app.zennonix.stats.SqlQuery

suspend fun loadLastEngagement(db: ZennonixDB, holder: EngagementStats?): EngagementStats? {
    return holder?.let { entry ->
        db.getEngagementDao().queryLast(
            SqlQuery.acquire(1, "SELECT * FROM EngagementStats WHERE rowId < ? ORDER BY rowId DESC LIMIT 1").apply {
                bindLong(1, entry.rowId.toLong())
            }
        )
    }
}

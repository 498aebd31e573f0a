/*
 * Counts every EngagementStats row with a parameterless raw SQL query through the engagement DAO.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB
import app.zennonix.stats.SqlQuery

suspend fun loadEngagementCount(db: ZennonixDB): Int =
    db.getEngagementDao().countQuery(SqlQuery.acquire(0, "SELECT COUNT(*) FROM EngagementStats"))

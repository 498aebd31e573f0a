/*
 * Loads the engagement stats record with the captured row id through the engagement DAO; the
 * result may be null.
 */
package engagement

import com.zoho.zennonix.core.engage.EngagementStats
import com.zoho.zennonix.core.ZennonixDB

class EngagementStatsByRowIdLoader(private val rowId: Int) : suspend (ZennonixDB) -> EngagementStats? {
    override suspend fun invoke(database: ZennonixDB): EngagementStats? =
        database.getEngagementDao().loadStatsByRowId(rowId)
}

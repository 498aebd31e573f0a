/*
 * Deletes engagement rows through deleteOlderThan, passing the manager's lastSyncTime and the
 * given row id.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB

internal suspend fun purgeEngagementStats(db: ZennonixDB, rowId: Int, manager: EngagementManager) {
    db.getEngagementDao().deleteOlderThan(manager.lastSyncTime.get(), rowId)
}

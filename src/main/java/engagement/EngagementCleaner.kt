/*
 * Removes engagement rows through the DAO in two passes: first by the calendar's current time,
 * then by the manager's staleLimit.
 */
package engagement

import com.zoho.zennonix.core.ZennonixDB
import java.util.Calendar

suspend fun cleanEngagement(db: ZennonixDB, calendar: Calendar, manager: EngagementManager) {
    val dao = db.getEngagementDao()

    val currentTime = calendar.timeInMillis

    dao.deleteBefore(currentTime)

    dao.deleteStale(manager.staleLimit)
}

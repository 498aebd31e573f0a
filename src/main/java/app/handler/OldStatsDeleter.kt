/*
 * Database step that saves the anchor time as the sync timestamp, then deletes old messages using
 * the registrar's batchSize.
 */
package app.handler

import com.zoho.zennonix.core.ZennonixDB
import java.util.Calendar

internal class OldStatsDeleter(
    private val anchorDate: Calendar,
    private val repository: NotificationRegistrar,
) : suspend (ZennonixDB) -> Unit {

    override suspend fun invoke(db: ZennonixDB) {
        db.getPNStatsDao().updateSyncTimestamp(anchorDate.timeInMillis)
        db.getPNStatsDao().deleteOldMessages(repository.batchSize)
    }
}

/*
 * Records the outcome of an engagement upload for one engagement type. A successful result sets
 * the type's failure status to 1, and any other result sets it to 0. On an unknown-host or
 * throttling failure, it then runs EngagementStatsPurger for the type in a transaction on the
 * manager's database.
 */
package engagement

import base.AppticsModule
import app.zennonix.init.AppState
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB

internal class EngagementSyncResultHandler(
    private val result: UpdateResult,
    private val engagementType: Int,
    private val manager: EngagementManager
) : suspend (ZennonixDB) -> Unit {
    override suspend fun invoke(database: ZennonixDB) {
        if (result.success) {
            database.getEngagementDao().updateFailureStatus(engagementType, 1)
            return
        }
        database.getEngagementDao().updateFailureStatus(engagementType, 0)
        val status = result.status
        // Only these two failure reasons lead to the purge; other failures just leave the status
        // at 0.
        if (status == FailureReason.UNKNOWN_HOST || status == FailureReason.URL_THROTTLING_ERROR) {
            if (status != null) {
                status.toString()
            }
            AppticsModule.modules
            CacheHelper.log()
            manager.lastSyncTime.get()
            CacheHelper.log()
            AppState.withTransaction(
                manager.database,
                EngagementStatsPurger(engagementType, manager)
            )
        }
    }
}

/*
 * Records a retry for the given crash or non-fatal rows, stamping them with firstAttemptTime
 * through the matching DAO, then refreshes CacheHelper. Any other CrashType, ANR included, changes
 * nothing.
 */
package app.zennonix.stats

import helpers.CacheHelper
import base.AppticsModule
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun deleteReportRecords(
    db: ZennonixDB,
    isAnr: CrashType,
    exceptionList: ArrayList<Int>,
    firstAttemptTime: Long
) {
    if (isAnr == CrashType.CRASH) {
        db.getCrashStatsDao().updateRetry(exceptionList, firstAttemptTime)
        exceptionList.toString()
        AppticsModule.modules
        CacheHelper.refresh()
    } else if (isAnr == CrashType.NONFATAL) {
        db.getNonFatalStatsDao().updateRetry(exceptionList, firstAttemptTime)
        exceptionList.toString()
        AppticsModule.modules
        CacheHelper.refresh()
    }
}

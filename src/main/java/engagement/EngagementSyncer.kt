/*
 * Uploads stored engagement entries one at a time under the manager's sync mutex, after deleting
 * data older than seven days. Each pass sends the current entry with trackPopup, then records the
 * sync time and the throttling block flag in preferences. It then fetches the next entry. The loop
 * stops when no entry is left, when maxAttempts is reached, on throttling, or after one entry when
 * forced.
 */
package engagement

import base.AppticsModule
import app.zennonix.init.AppState
import com.zoho.zennonix.core.engage.EngagementStats
import app.zennonix.network.FailureReason
import app.di2.ServiceLocator
import helpers.CacheHelper
import kotlinx.coroutines.sync.withLock
import java.util.Calendar

internal class EngagementSyncer(private val manager: EngagementManager, private val forceFlag: Boolean) {

    suspend fun sync() {
        AppticsModule.modules
        // Tracking counts as enabled when the preference has never been set.
        if (!ServiceLocator.getPreferences().getBoolean("engagement_tracking_status", true)) {
            CacheHelper.log()
            return
        }
        // If another sync already holds the mutex, this call returns at once instead of waiting.
        if (manager.syncMutex.isLocked) {
            CacheHelper.log()
            return
        }
        manager.syncMutex.withLock {
            var attempts = 0
            val calendar = Calendar.getInstance()
            // The cutoff is now minus seven calendar days, passed to deleteOlderData in epoch
            // milliseconds.
            calendar.add(Calendar.DATE, -7)
            AppState.withTransaction(manager.zennonixDb) {
                it.getEngagementDao().deleteOlderData(calendar.timeInMillis)
            }
            var lastEntry = AppState.withTransaction(manager.zennonixDb, LatestEngagementStatsLoader())
            while (lastEntry != null && attempts < manager.maxAttempts) {
                AppticsModule.modules
                CacheHelper.log()
                val updateResult = manager.trackPopup(
                    lastEntry.rowId,
                    lastEntry.deviceRowId,
                    lastEntry.userRowId,
                    lastEntry.statsJson
                )
                // The sync time is stamped for every result except unknown host, throttled results
                // included.
                if (updateResult.status != FailureReason.UNKNOWN_HOST) {
                    val prefs = manager.preferences.edit()
                    val settings = ServiceLocator.getSettings()
                    prefs.putLong("lastEngagementSyncedTime", System.currentTimeMillis()).apply()
                }
                if (updateResult.status == FailureReason.URL_THROTTLING_ERROR) {
                    manager.preferences.edit().putBoolean("isEngagementSyncBlocked", true).apply()
                    break
                }
                manager.preferences.edit().putBoolean("isEngagementSyncBlocked", false).apply()
                attempts++
                // A forced sync sends only a single entry.
                if (forceFlag) return
                lastEntry = AppState.withTransaction(manager.zennonixDb) {
                    it.getEngagementDao().fetchEngagement()
                }
            }
        }
    }
}

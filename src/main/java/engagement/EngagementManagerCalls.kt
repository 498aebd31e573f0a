package engagement

import app.cache.sync.UserRepository
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.engage.EngagementDao
import com.zoho.zennonix.core.engage.EngagementStats
import zennonix.device.DeviceInfoRepository
import zennonix.device.getCurrentDevice

/**
 * The calls EngagementManager and its steps make, on the SDK's database, user and device holders.
 */
internal fun ZennonixDB.engagementDao(): EngagementDao = getEngagementDao()

/**
 * A sent row is deleted; a failed send counts one more failure on it.
 */
internal suspend fun EngagementDao.updateSyncStatus(rowId: Int, success: Boolean) {
    if (success) deleteEngagement(rowId) else updateSyncFailedCounter(rowId)
}

internal suspend fun EngagementDao.getStats(rowId: Int): EngagementStats? = loadStatsByRowId(rowId)

internal suspend fun EngagementDao.getPendingCount(): Int = count()

/**
 * Engagements are sent only while a user is signed in to the SDK.
 */
internal fun UserRepository.isReady(): Boolean = isLoggedIn()

internal fun UserRepository.getUserRowId(): Int = currentUserRowId.get()

/**
 * The known device row id, else the current device row's, else -1.
 */
internal suspend fun DeviceInfoRepository.getDeviceRowId(): Int =
    currentDeviceRowId.takeIf { it != -1 } ?: getCurrentDevice()?.rowId ?: -1

/**
 * The stats row of rowId, whose send attempts go with its request.
 */
internal suspend fun EngagementManager.findStats(rowId: Int): EngagementStats? =
    zennonixDb.withDatabase { db -> db.getEngagementDao().loadStatsByRowId(rowId) }

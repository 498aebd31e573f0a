package zennonix.device

import app.zennonix.network.UpdateResult

/**
 * The newest valid device row, or null before the first one is saved.
 */
internal suspend fun DeviceInfoRepository.getCurrentDevice(): AppConfig? =
    database.withDatabase { db -> db.getDeviceDao().getCurrentDeviceInfo() }

/**
 * Syncs the current device row with the server, retrying once on an expired session token.
 */
internal suspend fun DeviceInfoRepository.syncDeviceInfo(): UpdateResult = SessionRetryCoroutine(this).invoke()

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

/**
 * The device row with rowId, or null when none is stored under it.
 */
internal suspend fun DeviceInfoRepository.loadInfo(rowId: Int): AppConfig? =
    database.withDatabase { db -> QueryRecordJob(rowId).invoke(db) }

/**
 * The newest valid device row, which requests fall back to while a stored row lacks its ids.
 */
internal suspend fun DeviceInfoRepository.currentConfig(): AppConfig? = getCurrentDevice()

/**
 * Brings the device's session with the server up to date (syncDeviceInfo) before a request.
 */
internal suspend fun DeviceInfoRepository.refreshSession(): UpdateResult = syncDeviceInfo()

/**
 * Registers the device row with the server (device/add), or updates a registered one (isUpdate),
 * or registers it again under its device id (isReRegistration); see RegistrationRequestJob.
 */
internal suspend fun DeviceInfoRepository.sendDeviceInfo(
    deviceInfo: AppConfig,
    token: String,
    isUpdate: Boolean = false,
    isReRegistration: Boolean = false
): UpdateResult = RegistrationRequestJob(this, deviceInfo, token, isReRegistration, isUpdate).invoke()

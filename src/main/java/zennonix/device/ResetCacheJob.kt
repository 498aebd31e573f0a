package zennonix.device

import com.zoho.zennonix.core.ZennonixDB

/**
 * Writes [deviceInfo] through the device DAO of the given database.
 */
internal class ResetCacheJob(private val deviceInfo: AppConfig) {

    /**
     * Only writes; deviceInfo is neither reloaded nor changed here.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        db.deviceDao().updateDeviceInfo(deviceInfo)
    }
}

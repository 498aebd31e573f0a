package zennonix.device

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.device.ZennonixDeviceInfo

/**
 * Writes [deviceInfo] through the device DAO of the given database.
 */
internal class ResetCacheJob(private val deviceInfo: ZennonixDeviceInfo) {

    /**
     * Only writes; deviceInfo is neither reloaded nor changed here.
     */
    suspend operator fun invoke(db: ZennonixDB) {
        db.getDeviceDao().update(deviceInfo)
    }
}

package app.zennonix

import com.zoho.zennonix.core.ZennonixDB
import zennonix.device.AppConfig

/**
 * Transaction body for the token payload: the device row a JWT entry belongs to, looked up by its
 * refresh mapping when anonymous and by its device id otherwise; null when there is none.
 */
internal class TokenDeviceQuery(private val config: ZennonixJwtInfo) : suspend (ZennonixDB) -> AppConfig? {
    override suspend fun invoke(db: ZennonixDB): AppConfig? =
        db.getDeviceDao().getDeviceInfoWithZennonixDeviceId(
            if (config.isAnonymous) config.mappedIdForRefresh else config.mappedDeviceId
        )
}

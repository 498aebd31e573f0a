/*
 * Suspending call that reads the current device info through the database's device DAO.
 */
package zennonix.device

import com.zoho.zennonix.core.ZennonixDB

class DatabaseQueryCoroutine {

    suspend operator fun invoke(db: ZennonixDB) = db.getDeviceDao().getCurrentDeviceInfo()
}

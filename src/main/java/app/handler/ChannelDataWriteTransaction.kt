/*
 * Marks the posted ids in sync when the update succeeded, otherwise passes them to
 * removePostInProcess.
 */
package app.handler

import app.zennonix.network.UpdateResult
import com.zoho.zennonix.core.ZennonixDB

internal suspend fun ZennonixDB.writeChannelData(updateResult: UpdateResult, ids: List<String>) {
    if(updateResult.success){
        syncDao.markInSync(ids)
    } else {
        syncDao.removePostInProcess(ids)
    }
}

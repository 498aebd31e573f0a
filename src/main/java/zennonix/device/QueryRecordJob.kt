package zennonix.device

import com.zoho.zennonix.core.ZennonixDB

/**
 * Reads a single device record by its row identifier.
 *
 * @param recordId The row identifier of the record to read.
 */
internal class QueryRecordJob(private val recordId: Int) {

    /**
     * Only reads; recordId is passed to the DAO unchanged.
     */
    suspend operator fun invoke(db: ZennonixDB) = db.getDeviceDao().getDeviceInfoWithRowId(recordId)
}

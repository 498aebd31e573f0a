package app.zennonix.stats

import com.zoho.zennonix.core.ZennonixDB

/**
 * Non-fatal rows are removed through userDao, not statsDao.
 */
internal suspend fun deleteNonFatalRecords(db: ZennonixDB, ids: List<Int>) = db.userDao.deleteNonFatalStats(ids)

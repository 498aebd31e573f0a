package syncdata

import androidx.room.Dao

/**
 * The SDK database's sync DAO; no caller queries it yet, so it declares no query.
 */
@Dao
interface SyncDao

package tracker

import androidx.room.Dao

/**
 * The SDK database's stats DAO; no caller queries it yet, so it declares no query.
 */
@Dao
interface StatsDao

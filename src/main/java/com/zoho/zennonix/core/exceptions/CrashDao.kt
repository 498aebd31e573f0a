/*
 * Room access to the crash_stats table. Rows are inserted, read per device and user pair, and
 * counted. They are deleted by id, by age, or once repeated sync failures push their counter up to
 * a threshold.
 */
package com.zoho.zennonix.core.exceptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface CrashDao {
    @Insert
    suspend fun insert(crash: CrashStats) : Long

    @Query("select * from crash_stats where deviceRowId = :deviceRowId AND userRowId = :userRowId AND rowId <= :fromRowId")
    suspend fun getCrash(deviceRowId: Int, userRowId: Int, fromRowId: Int) : CrashStats?

    @Query("select count(*) from crash_stats")
    suspend fun count() : Int

    @Query("delete from crash_stats where rowId in (:ids)")
    suspend fun deleteCrashes(ids: List<Int>)

    @Query(value = "update crash_stats set syncFailedCounter = syncFailedCounter + 1 where rowId in (:ids)")
    suspend fun updateSyncFailedCounter(ids: List<Int>)

    /**
     * Uses >=, so with threshold 3 a row bumped three times by updateSyncFailedCounter is removed.
     */
    @Query(value = "delete from crash_stats where syncFailedCounter >= :threshold")
    suspend fun deleteCrashesWithSyncFailedThresold(threshold: Int)

    /**
     * Returns at most DEFAULT_GROUP_COUNT rows, one for each device and user pair.
     */
    @Query("select * from crash_stats group by deviceRowId,userRowId limit $DEFAULT_GROUP_COUNT")
    suspend fun getCrashGroups(): List<CrashStats>

    @Query("DELETE FROM crash_stats where sessionStartTime < :timeInMillisBefore")
    suspend fun deleteOlderCrash(timeInMillisBefore: Long)
}

/*
 * Room access to the nonfatal_stats table. It mirrors the crash queries and adds a lookup of row
 * ids by session id, deletion by a list of row ids, and a full clear.
 */
package com.zoho.zennonix.core.exceptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NonFatalDao {
    @Insert
    suspend fun insert(nonFatalStats: NonFatalStats)

    /**
     * Returns one row for the device and user pair whose rowId is at most fromRowId, or null when
     * none match.
     */
    @Query("select * from nonfatal_stats where deviceRowId = :deviceRowId AND userRowId = :userRowId AND rowId <= :fromRowId")
    suspend fun getNonFatal(deviceRowId: Int, userRowId: Int, fromRowId: Int): NonFatalStats?

    @Query("select rowId from nonfatal_stats where sessionId = :sessionId")
    suspend fun getNonFatalRowIdsForSessionId(sessionId: Long): List<Int>

    @Query("delete from nonfatal_stats where rowId in (:ids)")
    suspend fun deleteNonFatals(ids: List<Int>)

    @Query(value = "update nonfatal_stats set syncFailedCounter = syncFailedCounter + 1 where rowId in (:ids)")
    suspend fun updateSyncFailedCounter(ids: List<Int>)

    /**
     * The counter rises by one per updateSyncFailedCounter call, so with threshold 3 the third
     * failure makes the row eligible for deletion here.
     */
    @Query(value = "delete from nonfatal_stats where syncFailedCounter >= :threshold")
    suspend fun deleteNonFatalsWithSyncFailedThresold(threshold: Int)

    @Query("select * from nonfatal_stats group by deviceRowId,userRowId limit $DEFAULT_GROUP_COUNT")
    suspend fun getNonFatalGroups(): List<NonFatalStats>

    @Query("DELETE FROM nonfatal_stats where sessionStartTime < :timeInMillisBefore")
    suspend fun deleteOlderNonFatals(timeInMillisBefore: Long)

    @Query("DELETE FROM nonfatal_stats where rowId in (:rowIds)")
    suspend fun deleteOlderNonFatal(rowIds: List<Int>)

    @Query("DELETE FROM nonfatal_stats")
    suspend fun clearAll()
}

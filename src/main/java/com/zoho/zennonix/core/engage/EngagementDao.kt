package com.zoho.zennonix.core.engage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The EngagementStats table; EngagementDao_Impl is Room's implementation of it.
 */
@Dao
interface EngagementDao {
    @Insert
    suspend fun insert(engagementStats: EngagementStats)

    @Update
    suspend fun update(engagementStats: EngagementStats)

    @Query("UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = :rowId")
    suspend fun updateSyncFailedCounter(rowId: Int)

    /**
     * Stamps the time of a send attempt on the row.
     */
    @Query("UPDATE EngagementStats SET lastAttemptTimestamp = :timestamp WHERE rowId = :rowId")
    suspend fun updateAttempt(rowId: Int, timestamp: Long)

    @Query("DELETE FROM EngagementStats WHERE rowId = :rowId")
    suspend fun deleteEngagement(rowId: Int)

    @Query("DELETE FROM EngagementStats WHERE syncFailedCounter >= :threshold")
    suspend fun deleteWithSyncFailedThreshold(threshold: Int)

    @Query("DELETE FROM EngagementStats WHERE sessionStartTime < :timeInMillisBefore AND sessionStartTime != 0")
    suspend fun deleteOlderData(timeInMillisBefore: Long)

    /**
     * The row just before rowId (the largest rowId below it), or null.
     */
    @Query("SELECT * FROM EngagementStats WHERE rowId < :rowId ORDER BY rowId DESC LIMIT 1")
    suspend fun fetchEngagement(rowId: Int): EngagementStats?

    /**
     * The row with rowId, or null.
     */
    @Query("SELECT * FROM EngagementStats WHERE rowId = :rowId")
    suspend fun loadStatsByRowId(rowId: Int): EngagementStats?

    /**
     * The newest row, or null when the table is empty.
     */
    @Query("SELECT * FROM EngagementStats ORDER BY rowId DESC LIMIT 1")
    suspend fun fetchEngagement(): EngagementStats?

    @Query("SELECT COUNT(*) FROM EngagementStats")
    suspend fun count(): Int
}

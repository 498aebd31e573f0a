package com.zoho.accounts.lannovo.v2.scoreapp

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Both insert methods replace on conflict, so an existing row with the same primary key is
 * overwritten rather than duplicated.
 */
@Dao
interface ScorecardDao {

    // Insert or replace a scorecard for a specific ZUID
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScorecard(scorecard: ScorecardResponse)

    /**
     * Not a suspend function, so calling it on the main thread is rejected by Room unless
     * main-thread queries are allowed.
     */
    @Query("SELECT * FROM scorecard WHERE Zuid = :zuid LIMIT 1")
    fun getScorecard(zuid: Long): ScorecardResponse?

    // Get all cached scorecards
    @Query("SELECT * FROM scorecard")
    suspend fun getAll(): List<ScorecardResponse>

    // Insert or replace a scorecard
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scorecard: ScorecardResponse)

    // Delete all cached scorecards
    @Query("DELETE FROM scorecard")
    suspend fun deleteAll()
}

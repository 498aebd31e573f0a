/*
 * Room data access for the active_sessions table: bulk and single REPLACE inserts, reads filtered
 * by session_type, and deletes by session_id or of every row.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.ActiveSessions

@Dao
interface ActiveSessionDao {
    /**
     * REPLACE overwrites a row that conflicts on a unique key, so re-inserting a refreshed session
     * list updates those rows in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(sessions: List<ActiveSessions>)

    @Query("SELECT * FROM active_sessions")
    fun getAll(): List<ActiveSessions>

    @Query("SELECT * FROM active_sessions where session_type = :sessionType")
    fun getTypedActiveSessions(sessionType: Int): List<ActiveSessions>

    /**
     * Only session_type 1 and 4 are returned; both values are written as text literals in the
     * query.
     */
    @Query("SELECT * FROM active_sessions where session_type = '1' OR session_type = '4'")
    fun getAllTypedActiveSessions(): List<ActiveSessions>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessions: ActiveSessions)

    @Query("DELETE FROM active_sessions where session_id = :session_id")
    fun deleteParticularActiveSession(session_id: String)

    @Query("DELETE From active_sessions")
    fun deleteAll()
}

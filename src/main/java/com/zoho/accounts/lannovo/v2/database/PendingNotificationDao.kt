/*
 * Room data access for PendingNotification rows, each with a zuid and a saved_timestamp; rows are
 * read per user or oldest first, and deleted per user or all at once.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification

@Dao
interface PendingNotificationDao {

    @Query("SELECT * FROM PendingNotification")
    fun getAll(): List<PendingNotification>

    @Query("SELECT * FROM PendingNotification WHERE zuid = :userZuid")
    fun getPendingNotification(userZuid: String): List<PendingNotification>

    /**
     * Returns a row with the smallest saved_timestamp, or null on an empty table; if several rows
     * share that time, any one of them may come back.
     */
    @Query("SELECT * FROM PendingNotification Where saved_timestamp = (select min(saved_timestamp) from PendingNotification)")
    fun getPendingNotification(): PendingNotification?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg pendingNotification: PendingNotification)

    /**
     * Returns the number of the user's rows removed.
     */
    @Query("DELETE FROM PendingNotification WHERE zuid = :userZuid")
    fun deleteNotification(userZuid: String): Int

    @Query("DELETE FROM PendingNotification")
    fun deleteAll()
}

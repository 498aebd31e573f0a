/*
 * Room data access for the timezone table: REPLACE bulk insert, full read and full delete.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.TimeZone

@Dao
interface TimeZoneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(timeZones: List<TimeZone>)

    @Query("SELECT * FROM timezone")
    fun getAll(): List<TimeZone>

    @Query("DELETE FROM timezone")
    fun deleteAll()
}

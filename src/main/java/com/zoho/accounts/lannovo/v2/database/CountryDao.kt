/*
 * Room data access for the country table: REPLACE bulk insert, full read and full delete.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model2.Country

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<Country>)

    @Query("DELETE FROM country")
    fun deleteAll()

    @Query("SELECT * FROM country")
    fun getAll(): List<Country>
}

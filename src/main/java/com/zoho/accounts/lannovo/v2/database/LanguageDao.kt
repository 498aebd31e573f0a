/*
 * Room data access for the language table: REPLACE bulk insert, full read and full delete.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.Language

@Dao
interface LanguageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(languages: List<Language>)

    @Query("SELECT * FROM language")
    fun getAll(): List<Language>

    @Query("DELETE FROM language")
    fun deleteAll()
}

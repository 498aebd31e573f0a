/*
 * Room data access for the zoho_apps table: REPLACE bulk insert, full read, lookup by app_name and
 * full delete.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.ZohoApps

@Dao
interface ZohoAppsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<ZohoApps>)

    @Query("SELECT * FROM zoho_apps")
    fun getAll(): List<ZohoApps>

    /**
     * Returns null when no app has that app_name.
     */
    @Query("SELECT * FROM zoho_apps where app_name = :appName")
    fun getZohApp(appName: String): ZohoApps?

    @Query("DELETE FROM zoho_apps")
    fun deleteAll()
}

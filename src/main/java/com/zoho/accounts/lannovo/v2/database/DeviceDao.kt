/*
 * Room data access for device rows, split by the is_primary flag, plus a row count and a lookup of
 * the row flagged isCurrentDevice.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.Device

@Dao
interface DeviceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(devices: List<Device>)

    @Query("SELECT * FROM device WHERE is_primary = :primary")
    fun getAll(primary: Boolean): List<Device>

    /**
     * Same query as getAll(primary); when several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM device WHERE is_primary = :primary")
    fun getPrimaryDevice(primary: Boolean): Device

    @Query("SELECT * FROM device WHERE is_primary = :primary")
    fun getSecondaryDevice(primary: Boolean): List<Device>

    /**
     * count(device_id) skips rows where device_id is null.
     */
    @Query("SELECT count(device_id) FROM device")
    fun getDeviceCount(): Int

    @Query("SELECT * FROM device")
    fun getAll(): List<Device>

    /**
     * The token of the row the server marked as this device, or null when there is none.
     */
    @Query("SELECT deviceToken FROM Device WHERE isCurrentDevice = 1 LIMIT 1")
    fun getDeviceId(): String?

    @Query("DELETE FROM device")
    fun deleteAll()
}

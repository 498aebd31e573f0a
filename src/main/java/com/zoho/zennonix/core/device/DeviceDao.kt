package com.zoho.zennonix.core.device

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The SDK's device rows (ZennonixDeviceInfo); DeviceDao_Impl is Room's implementation of it.
 */
@Dao
interface DeviceDao {
    /**
     * Returns the new row's id.
     */
    @Insert
    suspend fun insert(deviceInfo: ZennonixDeviceInfo): Long

    @Update
    suspend fun update(deviceInfo: ZennonixDeviceInfo)

    /**
     * The newest valid row, or null before the first snapshot is saved.
     */
    @Query("SELECT * FROM ZennonixDeviceInfo WHERE isValid = 1 ORDER BY rowId DESC LIMIT 1")
    suspend fun getCurrentDeviceInfo(): ZennonixDeviceInfo?

    @Query("SELECT * FROM ZennonixDeviceInfo WHERE rowId = :rowId")
    suspend fun getDeviceInfoWithRowId(rowId: Int): ZennonixDeviceInfo?

    /**
     * The row the server registered under deviceId.
     */
    @Query("SELECT * FROM ZennonixDeviceInfo WHERE deviceId = :deviceId ORDER BY rowId DESC LIMIT 1")
    suspend fun getDeviceInfoWithZennonixDeviceId(deviceId: String): ZennonixDeviceInfo?

    /**
     * The uuid of the newest row the server has registered, or null while none is.
     */
    @Query("SELECT uuid FROM ZennonixDeviceInfo WHERE deviceId != '' ORDER BY rowId DESC LIMIT 1")
    suspend fun getUuidForLastSyncedDevice(): String?
}

package com.zoho.zennonix.core.jwt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.zennonix.ZennonixJwtInfo

/**
 * The SDK's token rows (ZennonixJwtInfo), one per mapped id; JwtDao_Impl is Room's implementation
 * of it.
 */
@Dao
interface JwtDao {
    /**
     * Replaces the row of the same mapped id, if there is one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(jwtInfo: ZennonixJwtInfo)

    @Update
    suspend fun update(jwtInfo: ZennonixJwtInfo)

    @Query("SELECT * FROM ZennonixJwtInfo WHERE mappedDeviceId = :mappedDeviceId LIMIT 1")
    suspend fun getJwtInfo(mappedDeviceId: String): ZennonixJwtInfo?
}

/*
 * Room data access for UserConfig rows keyed by zuid, with a per-user read and delete and an
 * update that stores a new FCM token.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.db.UserConfig

@Dao
interface UserConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg userConfig: UserConfig)

    @Query("SELECT * FROM UserConfig WHERE zuid = :userZuid LIMIT 1")
    fun getUserConfig(userZuid: String): UserConfig

    @Query("SELECT * FROM UserConfig")
    fun getAll(): List<UserConfig>

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE FROM UserConfig WHERE zuid = :userZuid")
    fun deleteUserConfig(userZuid: String): Int

    @Query("DELETE FROM UserConfig")
    fun deleteAll()

    /**
     * Writes the token into every row whose deleted value is 0, for all users.
     */
    @Query("UPDATE UserConfig SET new_fcm_id = :fcmToken WHERE deleted=0")
    fun updateNewFcmToken(fcmToken: String)
}

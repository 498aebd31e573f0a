/*
 * Room data access for the recovery_mobiles table: REPLACE inserts, a full read, and deletes by
 * number, by user or of all rows.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile

@Dao
interface RecoveryMobilesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recoveryMobiles: List<RecoveryMobile>)

    @Query("SELECT * FROM recovery_mobiles")
    fun getAll(): List<RecoveryMobile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessions: RecoveryMobile)

    /**
     * Deletes by phone number for all users, not only one zuid.
     */
    @Query("DELETE FROM recovery_mobiles where phone_number = :recovery_mobile")
    fun deleteParticularRecoveryNumber(recovery_mobile: String)

    /**
     * Returns how many of the user's numbers were removed.
     */
    @Query("DELETE From recovery_mobiles where zuid = :userZuid")
    fun deleteRecoveryNumber(userZuid: String): Int

    @Query("DELETE FROM recovery_mobiles")
    fun deleteAll()
}

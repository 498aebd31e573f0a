package data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.cache.sync.UserInfo

/**
 * The SDK's user rows (UserInfo, table ZennonixUserInfo), as the user store's database steps read
 * and write them.
 */
@Dao
interface UserDao {
    /** A row written back under its row id (removeStaleEntry, removeEntry) replaces the stored one. */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertUserInfo(userInfo: UserInfo): Long

    /**
     * The same insert; the new row's id is returned for the caller to keep as the current user.
     */
    @Insert
    suspend fun insertAndGetRowId(userInfo: UserInfo): Long

    @Update
    suspend fun updateUserInfo(userInfo: UserInfo)

    @Query("SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1")
    suspend fun findCurrentUserInfo(): UserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE rowId = :rowId")
    suspend fun findByRowId(rowId: Int): UserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = :zennonixUserId")
    suspend fun findByZennonixUserId(zennonixUserId: String): UserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE userId = :userId and orgId = :orgId")
    suspend fun findByUserIdAndOrgId(userId: String, orgId: String): UserInfo?

    @Query("UPDATE ZennonixUserInfo SET isCurrent = 0")
    suspend fun clearCurrentUserInfo()
}

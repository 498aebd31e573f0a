package data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zoho.zennonix.core.user.ZennonixUserInfo

/**
 * The SDK's user rows (ZennonixUserInfo); UserDao_Impl is Room's implementation of it.
 */
@Dao
interface UserDao {
    /**
     * Returns the new row's id, or -1 when nothing was inserted.
     */
    @Insert
    suspend fun insert(zennonixUserInfo: ZennonixUserInfo): Long

    @Update
    suspend fun update(zennonixUserInfo: ZennonixUserInfo)

    @Query("SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1")
    suspend fun getCurrentUser(): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE userId = :userId LIMIT 1")
    suspend fun getUserWithId(userId: String): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = :zennonixUserId LIMIT 1")
    suspend fun getUserWithZennonixId(zennonixUserId: String): ZennonixUserInfo?

    @Query("SELECT * FROM ZennonixUserInfo WHERE rowId = :rowId")
    suspend fun getUserWithRowId(rowId: Int): ZennonixUserInfo?

    /**
     * Marks the row of userId current and every other row not current.
     */
    @Query("UPDATE ZennonixUserInfo SET isCurrent = (userId = :userId)")
    suspend fun updateCurrentUserState(userId: String)
}

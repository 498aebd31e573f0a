package tracker

import androidx.room.Dao
import androidx.room.Query

/**
 * The stored app-update rows; UpdateDao_Impl is Room's implementation of it.
 */
@Dao
interface UpdateDao {
    /**
     * Clears the update rows when the SDK storage is reset.
     */
    @Query("DELETE FROM UpdateInfo")
    suspend fun clearStubRefs()
}

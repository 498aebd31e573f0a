package props

import androidx.room.Dao
import androidx.room.Query

/**
 * The stored property rows; PropertyDao_Impl is Room's implementation of it.
 */
@Dao
interface PropertyDao {
    /**
     * Clears the property rows when the SDK storage is reset.
     */
    @Query("DELETE FROM PropertyInfo")
    suspend fun stubInfo()
}

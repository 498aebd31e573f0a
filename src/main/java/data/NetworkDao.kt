package data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.network.FeedbackData

/**
 * The stored feedback rows (FeedbackData, table FeedbackEntity) waiting to be sent; NetworkDao_Impl is Room's
 * implementation of it. Its callers run on the database's coroutine, so the calls block.
 */
@Dao
interface NetworkDao {
    @Insert
    fun insertFeedback(feedback: FeedbackData): Long

    @Update
    fun updateFeedback(feedback: FeedbackData)

    /**
     * The row with rowId, or null when none matches.
     */
    @Query("SELECT * FROM FeedbackEntity WHERE rowId = :rowId")
    fun getFeedback(rowId: Int): FeedbackData?

    @Query("DELETE FROM FeedbackEntity WHERE rowId = :rowId")
    fun deleteFeedback(rowId: Int)
}

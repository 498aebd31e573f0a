/*
 * Room data access for UserNotification rows per zuid: reads with the newest first, read or unread
 * counts, marking as read, deletes, and a @RawQuery for queries built at run time.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zoho.accounts.lannovo.v2.model.db.UserNotification

@Dao
interface UserNotificationDao {

    @Query("SELECT * FROM UserNotification WHERE zuid = :userZuid ORDER BY timestamp DESC")
    fun getUserNotification(userZuid : String): List<UserNotification>

    @Query("SELECT * FROM UserNotification")
    fun getAll(): List<UserNotification>

    /**
     * Room stores a Boolean as 0 or 1, so passing false counts the user's unread rows.
     */
    @Query("SELECT count(*) FROM UserNotification WHERE read = :read AND zuid = :userZuid")
    fun getUserNotificationCount(userZuid: String, read: Boolean): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: UserNotification)

    /**
     * Sets the read value on every notification of the user, not on a single one.
     */
    @Query("UPDATE UserNotification SET read = :read WHERE zuid = :zuid")
    fun updateToRead(read: Boolean, zuid: String)

    @Query("DELETE FROM UserNotification WHERE zuid = :userZuid")
    fun deleteNotification(userZuid: String): Int

    @Query("DELETE FROM UserNotification")
    fun deleteAll()

    /**
     * The query passed in must return UserNotification columns, because Room maps each result row
     * to that type.
     */
    @RawQuery
    fun runtimeQuery(sortQuery: SupportSQLiteQuery): List<UserNotification>
}

/*
 * Room data access for post rows: a full read and a REPLACE insert of any number of rows.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.Post

@Dao
interface PostDao {
    @Query("SELECT * FROM post")
    fun getAll(): List<Post>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: Post)
}

/*
 * Room data access for the token refresh table, keyed by zuid: rows are written as upserts,
 * removed per user, and read back by matching both the user and a reason description.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.zohoaccounts.TokenRefreshInfo

@Dao
internal interface TokenRefreshDao {

    /**
     * REPLACE overwrites a conflicting existing row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tokenRefreshInfo: TokenRefreshInfo)

    /**
     * Removes every row for the user, whatever the reason.
     */
    @Query("DELETE FROM ${DBConstants.TABLE_TOKEN_REFRESH_TABLE_NAME} WHERE " +
            "${DBConstants.COLUMN_ZUID} =:zuid")
    fun delete(zuid:String)

    /**
     * Returns null when no row matches both the zuid and the reason string.
     */
    @Query("SELECT * FROM ${DBConstants.TABLE_TOKEN_REFRESH_TABLE_NAME} WHERE " +
            "${DBConstants.COLUMN_ZUID} =:zuid AND ${DBConstants.COLUMN_TOKEN_REFRESH_DESCRIPTION} =:tokenRefreshReason")
    fun getTokenRefreshInfo(zuid:String, tokenRefreshReason:String): TokenRefreshInfo?

}

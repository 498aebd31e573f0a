/*
 * Room data access for AdditionalGroupInfo rows: lookup by group_id, and deletes by group_id, by
 * zuid or of the whole table.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo

@Dao
interface AdditionalGroupInfoDao {

    @Query("SELECT * FROM AdditionalGroupInfo")
    fun getAllAdditionalDataItems(): List<AdditionalGroupInfo>

    /**
     * Returns null when no row has that group_id.
     */
    @Query("SELECT * FROM AdditionalGroupInfo WHERE group_id = :groupId")
    fun getAdditionalInfo(groupId: String): AdditionalGroupInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(additionalGroupInfo: AdditionalGroupInfo)

    @Delete
    fun deleteAdditionalInfo(additionalGroupInfo: AdditionalGroupInfo)

    @Query("DELETE FROM AdditionalGroupInfo WHERE group_id = :groupId")
    fun deleteAdditionalInfo(groupId: String)

    /**
     * Prepends zuid to group_id on every row of the table, for all users; with zuid "u1" and
     * group_id "g7" the result is "u1g7", and a second call would add the prefix again.
     */
    @Query("UPDATE AdditionalGroupInfo SET group_id = :zuid || group_id")
    fun updateZuid(zuid: String)

    @Query("DELETE FROM AdditionalGroupInfo WHERE zuid = :zuid")
    fun deleteAdditionalInfoForZuid(zuid: String)

    @Query("DELETE FROM AdditionalGroupInfo")
    fun deleteAll()
}

/*
 * Room data access for TPAGroup rows, the per-user (zuid) groups that hold TPASecrets, mostly read
 * in next_index order. Besides inserts, updates and deletes, it returns groups joined with their
 * secrets or with their modification data through @Transaction relation queries.
 * getGroupWithSecretsForZuid2 builds the same group-and-secrets pairing by hand from
 * getGroupsForZuid and getTpaSecretsForGroup.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zoho.accounts.lannovo.v2.model.response.GroupWithModifiedData
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

@Dao
interface TPAGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tpaSecrets: List<TPAGroup>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg tpaGroup: TPAGroup)

    /**
     * IGNORE leaves an existing conflicting group unchanged; the return value is the new rowid, or
     * -1 when the insert was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOnly(tpaGroup: TPAGroup): Long

    /**
     * Returns the number of rows updated.
     */
    @Update
    fun update(vararg tpaGroup: TPAGroup): Int

    @Query("DELETE FROM TPAGroup WHERE group_id = :groupId")
    fun delete(groupId : String): Int

    /**
     * Groups whose added value is '1' keep their next_id and next_index.
     */
    @Query("UPDATE TPAGroup SET next_id = :nextId, next_index = :index WHERE group_id = :tpaGroupId AND added != '1'")
    fun update(tpaGroupId : String, nextId : String, index : Int)

    @Query("SELECT * FROM TPAGroup WHERE group_id = :groupId")
    fun get(groupId : String): TPAGroup

    /**
     * Matches the user's groups that are not deleted, plus groups marked modified even if they are
     * deleted.
     */
    @Query("SELECT * FROM TPAGroup WHERE zuid = :zuid AND next_id = :nextId AND (deleted = '0' OR modified = '1')")
    fun getGroupAppByNextId(zuid : String, nextId : String): TPAGroup

    @Query("SELECT * FROM TPAGroup ORDER BY next_index ASC")
    fun getAll(): List<TPAGroup>

    @Query("SELECT * FROM TPAGroup WHERE zuid = :zuid  ORDER BY next_index ASC")
    fun getAll(zuid: String): List<TPAGroup>?

    @Query("SELECT * FROM TPAGroup WHERE zuid = :zuid")
    fun getGroupsForZuid(zuid: String): List<TPAGroup>?

    @Query("UPDATE TPAGroup SET group_id = :newId WHERE group_id = :oldId")
    fun changeGroupId(oldId : String, newId : String)

    /**
     * Names come back in the same next_index order that getGroupIdList uses, so the two lists
     * match position by position.
     */
    @Query("SELECT group_name FROM TPAGroup WHERE zuid = :zuid ORDER BY next_index ASC")
    fun getGroupNameList(zuid : String) : List<String>

    @Query("SELECT group_id FROM TPAGroup WHERE zuid = :zuid ORDER BY next_index ASC")
    fun getGroupIdList(zuid : String) : List<String>

    /**
     * groupName is a LIKE pattern, so % and _ in it act as wildcards, and SQLite's LIKE ignores
     * ASCII letter case.
     */
    @Query("SELECT * FROM TPAGroup WHERE group_name LIKE :groupName AND zuid= :zuid LIMIT 1")
    fun getByName(zuid: String, groupName: String): TPAGroup

    @Query("DELETE FROM TPAGroup")
    fun deleteAll()

    @Query("DELETE FROM TPAGroup WHERE zuid = :zuid")
    fun deleteAllForZuid(zuid: String)

    /**
     * Prefixes group_id on every group of every user; "u1" and "g7" give "u1g7".
     */
    @Query("UPDATE TPAGroup SET group_id = :zuid || group_id")
    fun updateZuid(zuid: String)

    /**
     * Sets the cloud sync state of all of the user's groups.
     */
    @Query("UPDATE TPAGroup SET cloudSync = :localSync WHERE zuid=:zuid")
    fun updateSecretSync(zuid: String, localSync: Int)

    @Transaction
    @Query("SELECT * FROM TPAGroup ORDER BY next_index ASC")
    fun getGroupWithSecrets(): List<TPAGroupWithSecrets>

    @Transaction
    @Query("SELECT * FROM TPAGroup WHERE zuid = :zuid ORDER BY next_index ASC")
    fun getGroupWithSecretsForZuid(zuid: String): List<TPAGroupWithSecrets>

    /**
     * Returns null when getGroupsForZuid does; otherwise it returns one entry per group, each
     * paired with its secrets, in the order that query yields, which has no ORDER BY.
     */
    fun getGroupWithSecretsForZuid2(zuid: String): List<TPAGroupWithSecrets>? {
        val tpaGroupWithSecretsList = ArrayList<TPAGroupWithSecrets>()
        val tpaGroupList = getGroupsForZuid(zuid)

        if (tpaGroupList == null) {
            return null // Return null immediately if tpaGroupList is null
        }

        for (group in tpaGroupList) {
            // A group without secrets gets an empty list
            val tpaSecrets = getTpaSecretsForGroup(group.groupId) ?: ArrayList()
            // The List<TPASecrets?> is cast to MutableList<TPASecrets>; because of type erasure,
            // nullable elements are not checked by the cast.
            val groupWithSecrets =
                TPAGroupWithSecrets(group, tpaSecrets as MutableList<TPASecrets>)
            tpaGroupWithSecretsList.add(groupWithSecrets)
        }

        return tpaGroupWithSecretsList
    }

    /**
     * Reads the table that TPASecretsDao manages, without its next_index ordering.
     */
    @Query("SELECT * FROM TPASecrets WHERE group_id = :groupId")
    fun getTpaSecretsForGroup(groupId: String): List<TPASecrets?>?

    @Transaction
    @Query("SELECT * FROM TPAGroup WHERE group_id = :groupId")
    fun getGroupWithModifiedData(groupId: String): GroupWithModifiedData

    /**
     * Returns the user's group with the lowest next_index.
     */
    @Query("SELECT * FROM TPAGroup WHERE zuid = :zuid ORDER BY next_index ASC LIMIT 1")
    fun getSingleGroup(zuid: String): TPAGroup

    @Query("DELETE FROM TPAGroup WHERE deleted = '1'")
    fun deleteTPAGroupSync(zuid: String, localSync: Int)

    @Transaction
    @Query("SELECT * FROM TPAGroup ORDER BY next_index ASC")
    fun getGroupMithModifiedData(zuid: String): List<GroupWithModifiedData>

    /**
     * LIMIT 1 does not cap the count: the aggregate gives one row that holds the total number of
     * groups whose app_name matches.
     */
    @Query("SELECT count(*) FROM TPAGroup WHERE app_name=:groupName AND zuid= :zuid LIMIT 1")
    fun getGroupCount(zuid: String, groupName: String): Int
}

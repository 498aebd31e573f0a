/*
 * Room data access for TPAModified rows, each storing a modifier code for a tpa_id within a
 * group_id and zuid. Reads find entries by group, app or modifier. Deletes clear entries by
 * modifier code, group, app or user, and group ids can be renamed or given a zuid prefix. insert
 * uses IGNORE, so an existing conflicting entry wins over the new one.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.db.TPAModified

@Dao
interface TPAModifiedDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg tpaModified: TPAModified)

    @Query("SELECT * FROM TPAModified")
    fun getAll(): List<TPAModified>

    /**
     * Null when the group has no entry with that modifier.
     */
    @Query("SELECT * FROM TPAModified WHERE group_id = :groupId AND modifier = :modifier")
    fun getModifiedGroup(groupId : String, modifier: Int): TPAModified?

    @Query("SELECT * FROM TPAModified WHERE group_id = :groupId")
    fun getOnly1Entry(groupId : String): TPAModified?

    @Query("SELECT * FROM TPAModified WHERE tpa_id = :appId")
    fun getModifiedTPA(appId : String): TPAModified?

    @Query("SELECT tpa_id FROM TPAModified WHERE group_id = :groupId AND modifier != :modifier")
    fun getDeletedTPA(groupId :String, modifier : String): List<String>

    /**
     * Counterpart of the changeGroupId queries for groups and secrets; it keeps the group's
     * entries under the renamed id.
     */
    @Query("UPDATE TPAModified SET group_id = :newId WHERE group_id = :oldId")
    fun changeGroupId(oldId : String, newId : String)

    /**
     * Prefixes group_id on every entry of every user; "u1" and "g7" give "u1g7".
     */
    @Query("UPDATE TPAModified SET group_id = :zuid || group_id")
    fun updateZuid(zuid: String)

    /**
     * A group_id repeats once for each matching entry, because the query has no DISTINCT.
     */
    @Query("SELECT group_id FROM TPAModified WHERE modifier != :deleted")
    fun getGroupId(deleted : String): List<String>

    @Query("SELECT tpa_id FROM TPAModified WHERE modifier = :modifier")
    fun getDeletedAppList(modifier : String): List<String>

    @Query("DELETE FROM TPAModified")
    fun deleteAll()

    @Query("DELETE FROM TPAModified WHERE modifier = :deleted")
    fun deleteAllTPADeleted(deleted: Int)

    @Query("DELETE FROM TPAModified WHERE group_id = :groupId AND modifier = :deleted")
    fun deleteAllTPADeleted(groupId: String, deleted: Int)

    @Query("DELETE FROM TPAModified WHERE group_id = :groupId")
    fun deleteAllTPAOfGroup(groupId: String)

    /**
     * Clears three modifier codes in one statement; for example, arguments 1, 2 and 3 delete
     * entries whose modifier is any of those codes.
     */
    @Query("DELETE FROM TPAModified WHERE (modifier = :added) OR (modifier = :modified) OR (modifier = :reordered)")
    fun deleteAllTPAModified(added: Int, modified: Int, reordered: Int)

    /**
     * Removes the entries of every user whose modifier equals deletedGroup.
     */
    @Query("DELETE FROM TPAModified WHERE modifier = :deletedGroup")
    fun deleteAllGroupDeletedGroups(deletedGroup: Int)

    @Query("DELETE FROM TPAModified WHERE tpa_id = :tpaId")
    fun deleteTpaModifications(tpaId: String)

    /**
     * With no conflict strategy, Room uses ABORT, so a conflicting row makes this call throw
     * instead of skipping the row as insert does.
     */
    @Insert
    fun insertTPAModifiedList(tpaModified: List<TPAModified>)

    /**
     * Runs the same statement as deleteAll.
     */
    @Query("DELETE FROM TPAModified")
    fun flushAllTpaModified()

    /**
     * Removes only the entries of the given user.
     */
    @Query("DELETE FROM TPAModified where zuid = :zuid")
    fun flushAllTpaModified(zuid: String)

    @Query(
        "SELECT tpa_id FROM TPAModified WHERE modifier != :deleted AND zuid = :zuid LIMIT 1"
    )
    /**
     * Returns the tpa_id of one such entry, or null when the user has none.
     */
    fun getOnly1NotDeletedEntry(deleted: String, zuid: String): String?

    @Query("SELECT * FROM TPAModified where zuid = :zuid LIMIT 1")
    fun getOnly1EntryForZuid(zuid: String): TPAModified?
}

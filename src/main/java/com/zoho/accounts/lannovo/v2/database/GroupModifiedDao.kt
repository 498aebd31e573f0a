/*
 * Room data access for GroupModified rows, which store a flag and a modifier for each group_id and
 * zuid. Inserts use IGNORE, so an existing conflicting entry is kept and the new one dropped.
 * Other queries rename group ids, add a zuid prefix to them, or flush the rows of one user or of
 * all users.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.db.GroupModified

@Dao
interface GroupModifiedDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(tpaModified: GroupModified)

    @Query("SELECT * FROM GroupModified WHERE group_id = :groupId")
    fun getModifiedGroup(groupId: String): GroupModified

    /**
     * Returns how many rows were removed.
     */
    @Query("DELETE FROM GroupModified WHERE group_id = :groupId")
    fun delete(groupId: String): Int

    @Query("SELECT group_id FROM GroupModified WHERE flag = :deleted")
    fun getGroupId(deleted : String): List<String>

    /**
     * TPAGroupDao, TPASecretsDao and TPAModifiedDao have matching changeGroupId queries that
     * rename the same group_id in their own tables.
     */
    @Query("UPDATE GroupModified SET group_id = :newId WHERE group_id = :oldId")
    fun changeGroupId(oldId : String, newId : String)

    /**
     * Prefixes group_id on every row, for all users; zuid "u1" and group_id "g7" give "u1g7".
     */
    @Query("UPDATE GroupModified SET group_id = :zuid || group_id")
    fun updateZuid(zuid: String)

    @Query("DELETE FROM GroupModified")
    fun flushAllGroupModified()

    @Query("DELETE FROM GroupModified WHERE zuid = :zuid")
    fun flushAllGroupModified(zuid: String)

    @Query(
        "SELECT * FROM GroupModified WHERE flag = :deleted AND zuid = :zuid LIMIT 1"
    )
    /**
     * Declared to return a String (null when there is no such entry) while selecting whole rows,
     * so callers get a single column value.
     */
    fun getOnly1NotDeletedEntry(deleted: String, zuid: String): String?

    @Query("SELECT * FROM GroupModified WHERE modifier LIKE '%:' || :modifier || '%'")
    fun getGroupListForModifier(modifier : String): List<String>

    /**
     * Returns any one row of the user, or null when the user has none.
     */
    @Query("SELECT * FROM GroupModified where zuid = :zuid LIMIT 1")
    fun getOnly1EntryForZuid(zuid: String): GroupModified?
}

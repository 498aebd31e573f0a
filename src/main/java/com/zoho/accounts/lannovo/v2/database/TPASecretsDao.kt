/*
 * Room data access for TPASecrets rows, the per-user secrets that belong to a TPAGroup through
 * group_id and are ordered by next_index. It covers inserts and updates; lookups by tpa_id,
 * next_id, secret, email and app name; and per-group and per-user reads. It also covers sync
 * states kept in the deleted column and the flags that decide which secrets appear on the
 * home-screen widget.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.TpaWithModifiedData

@Dao
interface TPASecretsDao {

    /**
     * REPLACE overwrites an existing secret that conflicts on a unique key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tpaSecrets: List<TPASecrets>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg tpaSecrets: TPASecrets)

    @Update
    fun update(vararg tpaSecrets: TPASecrets)

    /**
     * Counterpart of TPAGroupDao.changeGroupId; if only one of them runs, secrets are left with a
     * group_id that names no group.
     */
    @Query("UPDATE TPASecrets SET group_id = :newId WHERE group_id = :oldId ")
    fun changeGroupId(oldId : String, newId : String)

    /**
     * Each secret is read with its modification data inside one transaction.
     */
    @Transaction
    @Query("SELECT * FROM TPASecrets ")
    fun getTpaWithModifiedData(zuid : String): List<TpaWithModifiedData>

    /**
     * Removes every secret of the group, for all users.
     */
    @Query("DELETE FROM TPASecrets WHERE group_id = :groupId")
    fun deleteTPASecret(groupId : String)

    /**
     * Deletes the user's secrets whose deleted column equals localSync.
     */
    @Query("DELETE FROM TPASecrets WHERE deleted = :localSync AND zuid = :zuid")
    fun deleteTPASecretSync(zuid: String, localSync: Int)

    /**
     * Returns the number of secrets removed.
     */
    @Query("DELETE FROM TPASecrets WHERE tpa_id = :appId")
    fun delete(appId : String): Int

    /**
     * Null when no secret in the group has that next_id.
     */
    @Query("SELECT * FROM TPASecrets WHERE  next_id = :nextId and group_id = :groupId")
    fun getAppByNextId(groupId : String, nextId: String): TPASecrets?

    @Query("SELECT * FROM TPASecrets where tpa_id = :appId")
    fun get(appId : String): TPASecrets

    /**
     * Returns all the user's secrets, lowest next_index first.
     */
    @Query("SELECT * FROM TPASecrets where zuid = :zuid order by next_index ASC")
    fun getByZuid(zuid: String): List<TPASecrets>

    @Query("SELECT * FROM TPASecrets ")
    fun getAll(): List<TPASecrets>

    /** The secrets shown on the home-screen widget, in their stored order. */
    @Query("SELECT * FROM TPASecrets WHERE isAddedToWidget = 1 ORDER BY `index`")
    fun getWidgetSecrets(): List<TPASecrets>

    @Query("DELETE FROM TPASecrets")
    fun deleteAll()

    /**
     * Removes only the secrets of the given user.
     */
    @Query("DELETE FROM TPASecrets WHERE zuid = :zuid")
    fun deleteAllForZuid(zuid: String)

    /**
     * Returns tpa_id for the user's secrets whose deleted value is not type.
     */
    @Query("SELECT tpa_id FROM TPASecrets WHERE deleted != :type AND zuid = :zuid")
    fun getNotNewTpaIdList(zuid : String, type: Int): List<String>

    /**
     * Matches on next_id, not tpa_id; a row with next_id "n5", called with ("n5", "t9", "g2", 1),
     * ends with tpa_id "t9", group_id "g2" and group_cloud_sync 1.
     */
    @Query("UPDATE TPASecrets SET tpa_id=:newNextId, group_id = :newGroupId ,group_cloud_sync=:tpaCloudSync  WHERE next_id = :tpaId  ")
    fun updateAsNew(tpaId : String, newNextId : String, newGroupId : String, tpaCloudSync : Int)

    @Query("SELECT * FROM TPASecrets WHERE secret = :secret")
    fun getTpaBySecret(secret : String): TPASecrets

    /**
     * Null when no secret matches both email and app_name; if several match, LIMIT 1 keeps the
     * first.
     */
    @Query("SELECT * FROM TPASecrets WHERE email = :email AND app_name = :app limit 1")
    fun getTPAuthenticator(email : String, app: String): TPASecrets?

    @Query("SELECT * FROM TPASecrets WHERE group_id = :groupId order by next_index ASC limit 1")
    fun getSingleSecretFromGroup(groupId : String): TPASecrets

    /**
     * Returns the whole group in next_index order; getSingleSecretFromGroup returns the first
     * entry of this same ordering.
     */
    @Query("SELECT * FROM TPASecrets WHERE group_id = :groupId order by next_index ASC")
    fun getTpaSecretsForGroup(groupId : String): List<TPASecrets>

    /**
     * Returns the user's secret with the lowest next_index.
     */
    @Query("SELECT * FROM TPASecrets WHERE zuid = :zuid order by next_index ASC limit 1")
    fun getSingleSecret(zuid: String): TPASecrets

    /**
     * Counts all the user's secrets, whatever their deleted value.
     */
    @Query("SELECT count(*) FROM TPASecrets WHERE zuid = :zuid")
    fun getSecretCount(zuid: String): Int

    /**
     * Writes localSync into the deleted column of every secret the user owns.
     */
    @Query("UPDATE TPASecrets SET deleted = :localSync WHERE zuid = :zuid")
    fun updateSecretSync(zuid: String, localSync: Int)

    /**
     * Null when no secret has that next_id.
     */
    @Query("SELECT * FROM TPASecrets WHERE next_id = :appId LIMIT 1")
    fun getTPASecretFromNextId(appId: String): TPASecrets?

    @Query("SELECT * FROM TPASecrets WHERE deleted = :localSync AND zuid = :zuid")
    fun getTPASecretBySync(zuid: String, localSync: Int): List<TPASecrets>

    /**
     * Sets the zuid column of every secret, unlike other tables which prefix group_id.
     */
    @Query("UPDATE TPASecrets SET zuid = :zuid")
    fun updateZuid(zuid: String)

    /**
     * Returns the group's secrets whose deleted value equals either argument, in next_index order,
     * each with its modification data read in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM TPASecrets WHERE (deleted = :typeDefault OR deleted = :typeDeleted) AND group_id = :groupId ORDER BY next_index ASC")
    fun getTpaWithModifiedDataForGroup(
        groupId: String,
        typeDefault: Int,
        typeDeleted: Int
    ): List<TpaWithModifiedData>

    /**
     * Marks the secrets with the given appIds as added to the widget.
     */
    @Query("UPDATE TPASecrets SET isAddedToWidget = 1 WHERE appId IN (:appIds)")
    fun markAddedToWidget(appIds: List<String>)

    /**
     * Writes the isAddedToWidget column of every secret in the group.
     */
    @Query("UPDATE TPASecrets SET isAddedToWidget = :isAddedToWidget WHERE groupId = :groupId")
    fun setAddedToWidget(groupId: String, isAddedToWidget: Boolean)

    /**
     * Writes the isAddedToWidget column of the one secret with this appId.
     */
    @Query("UPDATE TPASecrets SET isAddedToWidget = :isAddedToWidget WHERE appId = :appId")
    fun setAddedToWidgetForApp(appId: String, isAddedToWidget: Boolean)
}

/*
 * Room data access for AuthenticatorForWatch rows, managed through synced and deleted flags: rows
 * are marked deleted, the rest are marked synced, and clearDeletedFromDb later purges the marked
 * rows. The per-user queries compare their zuid argument with the app column, while updateZuid
 * rewrites the zuid column on every row.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch

@Dao
interface AuthenticatorForWatchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(authenticatorList: List<AuthenticatorForWatch>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authenticatorForWatch: AuthenticatorForWatch)

    @Query("SELECT * FROM AuthenticatorForWatch WHERE synced = 1")
    fun getAuthenticatorList(): List<AuthenticatorForWatch>

    @Query("SELECT * FROM AuthenticatorForWatch WHERE deleted = 1")
    fun getAuthenticatorModifiedList(): List<AuthenticatorForWatch>

    /**
     * Rows only become marked here; they stay in the table until clearDeletedFromDb removes them.
     */
    @Query("UPDATE AuthenticatorForWatch SET deleted = 1")
    fun markAllAsDeleted()

    @Query("UPDATE AuthenticatorForWatch SET deleted = 1 WHERE zuid = :zuid")
    fun markAllAsDeletedForZuid(zuid: String)

    /**
     * Rows already marked deleted are not marked synced by this call.
     */
    @Query("UPDATE AuthenticatorForWatch SET synced = 1 WHERE deleted = 0")
    fun markAllAsSynced()

    @Query("DELETE FROM AuthenticatorForWatch WHERE deleted = 1")
    fun clearDeletedFromDb()

    @Query("DELETE FROM AuthenticatorForWatch")
    fun deleteAll()

    @Update
    fun updateTpa(authenticatorForWatch: AuthenticatorForWatch)

    @Query("UPDATE AuthenticatorForWatch SET zuid = :zuid")
    fun updateZuid(zuid: String)

    /**
     * Compares the zuid argument with the app column, as signOutUser does.
     */
    @Query("SELECT * FROM AuthenticatorForWatch WHERE deleted = 0 AND app=:zuid")
    fun getAuthenticatorList(zuid: String): List<AuthenticatorForWatch>

    /**
     * Marks the rows deleted rather than removing them.
     */
    @Query("UPDATE AuthenticatorForWatch SET deleted = 1 WHERE app = :zuid")
    fun signOutUser(zuid: String)
}

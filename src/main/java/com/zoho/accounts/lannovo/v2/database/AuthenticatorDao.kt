/*
 * Room data access for AuthenticatorExternal rows, which belong to a user through zuid and carry
 * added, modified and deleted flags. Reads pick rows with deleted = '0' for display, rows with a
 * given flag set, or single rows by secret, issuer, sync mode or tpa_code. Writes set those flags,
 * move rows between zuids, and insert with REPLACE or IGNORE.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal

@Dao
interface AuthenticatorDao {
    @Query("SELECT * FROM AuthenticatorExternal WHERE deleted = '0'")
    fun getDisplayAuthenticator(deleted: Int): List<AuthenticatorExternal>

    @Query("SELECT * FROM AuthenticatorExternal WHERE deleted = '0' AND zuid = :zuid")
    fun getDisplayAuthenticator(zuid: String, deleted: Int, email: String): List<AuthenticatorExternal>

    @Query("SELECT * FROM AuthenticatorExternal WHERE deleted = '0' AND email = :email")
    fun getDisplayAuthenticator(deleted: Int, email: String): List<AuthenticatorExternal>

    /**
     * Null when no row matches.
     */
    @Query(
        "SELECT * FROM AuthenticatorExternal " +
                "WHERE zuid = :zuid AND issuer_name = :issuer AND name = :email AND is_default = :availability LIMIT 1"
    )
    /**
     * availability defaults to "1", so callers that leave it out match only rows whose is_default
     * is "1"; the email argument is compared with the name column.
     */
    fun getDefaultAuthenticator(
        zuid: String,
        issuer: String,
        email: String,
        availability : String = "1"
    ): AuthenticatorExternal?

    @Query("UPDATE AuthenticatorExternal SET added = :added , modified=:added where zuid=:zuid")
    fun updateToNewlyAdded(zuid : String, added : Int)

    /**
     * Only the user's rows with tpa_code 0 change; newCode defaults to "1", which is written into
     * cloud_mode.
     */
    @Query(
        "UPDATE AuthenticatorExternal SET cloud_mode=:newCode " +
                "WHERE zuid = :zuid AND tpa_code = 0"
    )
    fun updateToLocalOnlyAvailable(zuid: String, newCode : String = "1")

    /**
     * Moves every row owned by zuid to oldZuid; rows already under oldZuid stay as they are, so
     * the two sets end up under one zuid.
     */
    @Query("UPDATE AuthenticatorExternal SET zuid = :oldZuid WHERE zuid = :zuid")
    fun updateToZohoUser(zuid: String, oldZuid: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authenticators: AuthenticatorExternal)

    /**
     * REPLACE lets re-sent authenticators overwrite existing rows that conflict on a unique key,
     * so the batch does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(authenticatorList: List<AuthenticatorExternal>)

    /**
     * Returns the number of rows removed, 0 when the user had none.
     */
    @Query("DELETE FROM AuthenticatorExternal WHERE zuid = :userZuid")
    fun deleteAuthenticatorOfUser(userZuid: String): Int

    /**
     * Removes only the user's rows whose deleted value equals the argument, and returns how many
     * were removed.
     */
    @Query("DELETE FROM AuthenticatorExternal WHERE zuid = :userZuid AND deleted = :deleted")
    fun deleteDeletedAuthenticatorOfUser(userZuid: String, deleted: Int): Int

    @Query("SELECT * FROM AuthenticatorExternal WHERE zuid = :zuid")
    fun getAuthenticatorList(zuid: String): List<AuthenticatorExternal>

    @Query("SELECT * FROM AuthenticatorExternal")
    fun getAll(): List<AuthenticatorExternal>

    @Query(
        "SELECT * FROM AuthenticatorExternal WHERE " +
                "zuid = :zuid AND secret = :secret LIMIT 1"
    )
    /**
     * Finds the user's row by its exact secret; if the same secret was stored twice, LIMIT 1
     * returns only the first match.
     */
    fun getAuthenticator(zuid: String, secret: String): AuthenticatorExternal

    @Query(
        "SELECT * FROM AuthenticatorExternal " +
                "WHERE zuid = :zuid AND (added = :added OR modified = :modified " +
                "OR deleted = :deleted)"
    )
    /**
     * A row is returned when any one of the three columns equals its argument; for example added =
     * 1, modified = 1, deleted = 1 picks up the user's rows that have any of the three set to 1.
     */
    fun getAuthenticatorModified(
        zuid: String,
        added: Int,
        modified: Int,
        deleted: Int
    ): List<AuthenticatorExternal>

    @Delete
    fun delete(authenticators: AuthenticatorExternal)

    /**
     * The first untouched row of the given user is returned.
     */
    @Query("SELECT * FROM AuthenticatorExternal WHERE zuid = :zuid AND added = '0' AND modified = '0' AND deleted = '0' LIMIT 1")
    fun getSingleAuthenticator(zuid: String): AuthenticatorExternal?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOnly(authenticators: AuthenticatorExternal): Long

    // CN
    @Query("SELECT * FROM AuthenticatorExternal WHERE zuid = :zuid AND cloud_mode = :syncType")
    fun getAuthenticatorBySync(zuid: String, syncType: Int): List<AuthenticatorExternal>

    /**
     * Clears the table for every user.
     */
    @Query("DELETE FROM AuthenticatorExternal ")
    fun deleteAll()

    /**
     * tpaCode is bound as a string and compared with tpa_code, while updateToLocalOnlyAvailable
     * compares that column with the literal 0.
     */
    @Query("SELECT * FROM AuthenticatorExternal WHERE zuid= :zuid AND tpa_code = :tpaCode ")
    fun getAuthenticatorByLocalAvailability(zuid: String, tpaCode: String): List<AuthenticatorExternal>
}

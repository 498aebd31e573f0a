/*
 * Room queries over the AccountUsers table of stored users; most reads, updates and deletes pick
 * rows by userZuid. Rows enter through insert and are then changed column by column by the update
 * and set methods. None of the methods suspend, so each one blocks the thread that calls it, and
 * by default Room refuses such calls on the main thread.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zoho.accounts.lannovo.sharedmodule.ZohoAccountsOnWatch
import com.zoho.accounts.lannovo.v2.model.LaunchSync
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.UserWithAuthenticator

@Dao
interface ZohoUserDao {

    /**
     * REPLACE makes SQLite delete a conflicting row before inserting, so re-inserting a user
     * writes the new object's values in full instead of merging them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: ZohoUser)

    @Query("Select * from AccountUsers")
    fun getAll(): List<ZohoUser>

    @Query("Select * from AccountUsers where userZuid = :userZuid")
    fun getUser(userZuid: String): ZohoUser

    @Query("Select * from AccountUsers where userZuid = :userZuid")
    fun getUserWithAuthenticator(userZuid: String): UserWithAuthenticator

    /**
     * This runs the same filter as getUser but returns a list, so an empty result shows that no
     * row has the userZuid.
     */
    @Query("Select * from AccountUsers where userZuid = :userZuid")
    fun getAllUser(userZuid: String): List<ZohoUser>

    /**
     * Room fills ZohoAccountsOnWatch by matching these two column names to its fields.
     */
    @Query("Select userZuid, primaryEmail from AccountUsers")
    fun getZuidEmailPairList(): List<ZohoAccountsOnWatch>

    /**
     * Room stores Booleans as 1 or 0, so passing true selects rows whose isCleared is 1.
     */
    @Query("Select * from AccountUsers where isCleared = :isClearedUser")
    fun getAllClearedUserList(isClearedUser: Boolean) : List<ZohoUser>

    /**
     * The caller builds this SQL at run time, so Room cannot check it at build time, and its
     * columns must map onto ZohoUser.
     */
    @RawQuery
    fun runtimeQuery(sortQuery: SupportSQLiteQuery?): List<ZohoUser>

    /**
     * Returns the number of rows removed, which is 0 when no row has the userZuid.
     */
    @Query("DELETE FROM AccountUsers WHERE userZuid = :userZuid")
    fun deleteUser(userZuid: String): Int

    @Query("DELETE FROM AccountUsers")
    fun deleteAll()

    /**
     * Rewrites the names, the email and the isProfileModified flag together; an unknown userZuid
     * changes nothing.
     */
    @Query("UPDATE AccountUsers SET userFirstName = :userFirstName, userLastName = :userLastName, userDisplayName = :userDisplayName, primaryEmail = :userEmailId, isProfileModified = :isModified WHERE userZuid = :userZuid")
    fun updateUserBasicData(userFirstName: String, userLastName: String, userDisplayName:String, userEmailId: String, isModified: Boolean, userZuid: String)

    /**
     * Only the first and display names change; userLastName keeps its stored value.
     */
    @Query("UPDATE AccountUsers SET userFirstName = :userFirstName, userDisplayName = :userDisplayName WHERE userZuid = :userZuid")
    fun updateUserName(userFirstName: String, userDisplayName: String, userZuid: String)

    /**
     * First and last name only, for the profile editor; the display name is left as stored.
     */
    @Query("UPDATE ZohoUser SET firstName = :firstName, lastName = :lastName WHERE zuid = :zuid")
    fun updateName(firstName: String, lastName: String, zuid: String)

    @Query("UPDATE AccountUsers SET appThemeValue = :appTheme WHERE userZuid = :userZuid")
    fun setAppThemeValue(appTheme: Int, userZuid: String)

    @Query("UPDATE AccountUsers SET default_home_screen = :defaultScreen WHERE userZuid = :userZuid")
    fun setDefaultHomeScreen(defaultScreen: Int, userZuid: String)

    /**
     * For a primitive result Room yields 0 when no row matches, so 0 can also mean an unknown
     * user.
     */
    @Query("SELECT appThemeValue FROM AccountUsers WHERE userZuid = :userZuid")
    fun getAppThemeValue(userZuid: String): Int

    /**
     * LaunchSync is not a SQLite type, so Room needs a registered type converter to store it.
     */
    @Query("UPDATE AccountUsers SET launchSync = :launchSync WHERE userZuid = :userZuid")
    fun updateLaunchSync(launchSync: LaunchSync, userZuid: String)

    /**
     * Writes the isVaultEnabled column of the user's row.
     */
    @Query("UPDATE ZohoUser SET isVaultEnabled = :isVaultEnabled WHERE zuid = :userZuid")
    fun setVaultEnabled(userZuid: String, isVaultEnabled: Boolean)

    /**
     * The stored isVaultEnabled value (1 or 0), or null when no row has the userZuid.
     */
    @Query("SELECT isVaultEnabled FROM ZohoUser WHERE zuid = :userZuid")
    fun getVaultEnabled(userZuid: String): Int?
}

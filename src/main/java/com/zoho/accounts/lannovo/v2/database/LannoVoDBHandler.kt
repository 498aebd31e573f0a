/*
 * Gives the rest of the app one place to read and write the local Room database: each public
 * method takes the instance held in db and forwards to one or more DAOs, often filling in the
 * current user's zuid at call time. db is taken from the database helper when the object is first
 * touched and can be swapped later with useReopenedDatabase, so every call goes through whichever
 * instance was set last, and a call made while db is null throws from the !! check. A series of
 * Migration objects moves the schema one version at a time from 2 to 21, adding columns and tables
 * and, in a few steps, rewriting rows or setting shared-preference flags. Multi-step operations
 * such as updateZuid, deleteUser, deleteAll and the clear-then-insert writers issue separate DAO
 * calls with no transaction around them here, so an exception partway leaves the earlier steps
 * applied.
 */
package com.zoho.accounts.lannovo.v2.database

import android.content.Context
import android.database.Cursor

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch
import com.zoho.accounts.lannovo.sharedmodule.ZohoAccountsOnWatch
import com.zoho.accounts.lannovo.v2.model.ActiveSessions
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal
import app.model2.Country
import com.zoho.accounts.lannovo.v2.model.Device
import com.zoho.accounts.lannovo.v2.model.Language
import com.zoho.accounts.lannovo.v2.model.LaunchSync
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile
import com.zoho.accounts.lannovo.v2.model.TimeZone
import com.zoho.accounts.lannovo.v2.model.ZohoApps
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.db.UserConfig
import com.zoho.accounts.lannovo.v2.model.db.UserNotification
import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo
import com.zoho.accounts.lannovo.v2.model.response.GroupWithModifiedData
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.response.TpaWithModifiedData
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

object LannoVoDBHandler {
    private const val DB_NAME = "lannovo.db"
    /**
     * Stays null until the init block or activateDBfromService takes LannoVoDbHelper's database.
     */
    private var db: AppDatabase? = null

    /**
     * Adds a nullable text column to the user table; rows that already exist read NULL for it
     * until something writes a value.
     */
    private val FROM_2_TO_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN syncData TEXT")
        }
    }

    /**
     * Widens the apps table with seven nullable text columns and the user table with location,
     * then gives active sessions a primary flag; existing rows get NULL for the text columns and 0
     * for isPrimary.
     */
    private val FROM_3_TO_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN shortTitle TEXT")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN longTitle TEXT ")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN description TEXT ")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN packageName TEXT ")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appType TEXT ")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appSchema TEXT ")
            database.execSQL("ALTER TABLE 'ZohoApps' ADD COLUMN appDisplayName TEXT ")
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN location TEXT")
            database.execSQL("ALTER TABLE 'ActiveSessions' ADD COLUMN isPrimary INTEGER DEFAULT 0")

            // Set the stored location on the current user
            val user = MyZohoUtil().getCurrentUser()
            val location: String =
                LannoVoApplication.getInstance().getFromSharedPref("location")
            user.location = location
            insertOrReplaceUser(user)
        }
    }

    /**
     * Creates the country, language, time zone and recovery-number tables, each keyed on one text
     * column; IF NOT EXISTS turns a create into a no-op when the table is already there.
     */
    private val FROM_4_TO_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //location updates
            database.execSQL("CREATE TABLE IF NOT EXISTS'Country' ('DISPLAY_NAME' TEXT, 'ISO2_CODE' TEXT NOT NULL,'DIALING_CODE' INTEGER,'ISO3_CODE' TEXT,PRIMARY KEY('ISO2_CODE'))")

            database.execSQL("CREATE TABLE IF NOT EXISTS'Language' ('DISPLAY_NAME' TEXT, 'CODE' TEXT NOT NULL,PRIMARY KEY('CODE'))")

            database.execSQL("CREATE TABLE IF NOT EXISTS'TimeZone' ('DISPLAY_NAME' TEXT, 'GMT_TIME_STAMP' TEXT,'ID' TEXT NOT NULL,'OFFSET' INTEGER, PRIMARY KEY('ID'))")

            //recovery number
            database.execSQL("CREATE TABLE IF NOT EXISTS'RecoveryMobile' ('recoveryMobile' TEXT NOT NULL, 'encryptedRecoveryMobile' TEXT,'isPrimary' INTEGER,'zuid' TEXT, PRIMARY KEY('recoveryMobile'))")

            //check whether the session is current or not
            database.execSQL("ALTER TABLE 'ActiveSessions' ADD COLUMN isCurrent INTEGER DEFAULT 0")
        }
    }

    /**
     * SQLite refuses to add a NOT NULL column without a non-null default, which is why this flag
     * carries DEFAULT 0; old users start with it at 0.
     */
    private val FROM_5_TO_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //track mobile dialog update
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN trackDialogShown INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Adds a slot for the user's latest TOTP code and its creation time; the time column follows
     * the same NOT NULL DEFAULT 0 rule, while the code stays nullable.
     */
    private val FROM_6_TO_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN totpCode TEXT")
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN totpCreatedTime INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Pending push messages get an autoincrement id, so each insert gets a fresh key and rows can
     * be ordered by arrival.
     */
    private val FROM_7_TO_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'PendingNotification' ('id' INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 'zuid' TEXT NOT NULL,'pushMsg' TEXT NOT NULL,'type' TEXT)")
        }
    }

    /**
     * Both time columns start at 0 for users that already exist, so code reading them sees 0
     * rather than NULL before the first real value is stored.
     */
    private val FROM_8_TO_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN serverTime INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN systemTime INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Spans three tables: a sub-category on notifications, a cached code and time on external
     * authenticators, and a new per-user config table keyed on zuid.
     */
    private val FROM_9_TO_10: Migration = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'UserNotification' ADD COLUMN subCategory INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN tpaCode TEXT")
            database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN tpaCreatedTime INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE IF NOT EXISTS 'UserConfig' ('zuid' TEXT NOT NULL , 'passphrase' TEXT,'private_key' TEXT,'public_key' TEXT,'passphraseEnabledTime' TEXT,PRIMARY KEY('zuid'))")
        }
    }

    /**
     * logsEnabled starts at 0 for every existing config row; aesProperties stays NULL until
     * written.
     */
    private val FROM_10_TO_11: Migration = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN logsEnabled INTEGER NOT NULL DEFAULT 0")

            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN aesProperties TEXT")
        }
    }

    /**
     * The theme value starts at 0 for existing users; getAppTheme reads it back per zuid.
     */
    private val FROM_11_TO_12: Migration = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN appTheme INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * syncTime is added with DEFAULT 0 but without NOT NULL, so it can still be set to NULL later.
     */
    private val FROM_12_TO_13: Migration = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN fcmToken TEXT")

            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN newFcmToken TEXT")

            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN syncTime INTEGER DEFAULT 0")
        }
    }

    /**
     * Adds an ordering column and numbers the existing authenticator rows 1, 2, 3 and so on in the
     * order the query returns them.
     */
    private val FROM_13_TO_14: Migration = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'AuthenticatorExternal' ADD COLUMN 'indexV' INTEGER NOT NULL DEFAULT 0")

            val cursor = database.query("SELECT * FROM 'AuthenticatorExternal'")

            var i = 1
            while (cursor.moveToNext()) {
                val secret = cursor.getString(cursor.getColumnIndexOrThrow("secret"))

                // Each row is matched by its secret, not a row id: with secrets A, B, C the rows
                // get 1, 2, 3, but if two rows share secret A, both are rewritten on each visit
                // and keep the later number.
                database.execSQL("UPDATE AuthenticatorExternal SET indexV = $i WHERE secret=?", arrayOf<Any?>(secret))
                i++
            }
        }
    }

    /**
     * Two per-user fields for tracking server-side changes, both starting at 0 for existing users.
     */
    private val FROM_14_TO_15: Migration = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN modifiedTime INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isModifiedUserData INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Rebuilds the authenticator table because SQLite cannot change a primary key with ALTER; the
     * new key is the pair (zuid, secret).
     */
    private val FROM_15_TO_16: Migration = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Step 1: Create a new table
            database.execSQL("CREATE TABLE AuthenticatorExternalTemp ('zuid' TEXT NOT NULL , 'secret' TEXT NOT NULL,'issuer' TEXT NOT NULL,'email' TEXT NOT NULL,'displayName' TEXT NOT NULL,'digits' INTEGER NOT NULL,'period' INTEGER NOT NULL,'sync' INTEGER NOT NULL,'tpaCode' TEXT,'tpaCreatedTime' INTEGER NOT NULL,PRIMARY KEY('zuid','secret'))")

            // Step 2: Copy data from the old table to the new one
            database.execSQL("INSERT INTO AuthenticatorExternalTemp ('zuid','secret','issuer','email','displayName','digits','period','sync','tpaCode','tpaCreatedTime') SELECT zuid,secret,issuer,email,displayName,digits,period,sync,tpaCode,tpaCreatedTime FROM AuthenticatorExternal")

            // Step 3: Drop the old table
            database.execSQL("DROP TABLE AuthenticatorExternal")

            // Step 4: Rename the new table to the original name
            database.execSQL("ALTER TABLE AuthenticatorExternalTemp RENAME TO AuthenticatorExternal")
        }
    }

    /**
     * ssoEnabled is nullable with a default of 0, so existing config rows read 0.
     */
    private val FROM_16_TO_17: Migration = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN ssoEnabled INTEGER DEFAULT 0")
        }
    }

    /**
     * Existing users get 0 for this flag.
     */
    private val FROM_17_TO_18: Migration = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN isAccountManagerUser INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Sets shared-preference flags for existing users and then creates the group, secret and
     * change-tracking tables along with two salt columns on the config table.
     */
    private val FROM_18_TO_19: Migration = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Flag the existing users as needing migration
            val usersCursor: Cursor = database.query("SELECT zuid FROM ZohoUser")

            // With no users stored, one global flag under "migration_needed" is set; otherwise
            // each user gets a flag whose key is that text followed by the zuid, for example
            // "migration_needed42" for zuid 42.
            if (usersCursor.count == 0) LannoVoApplication.getInstance()
                .setIntoSharedPref("migration_needed", true)
            else {
                while (usersCursor.moveToNext()) {
                    val zuid = usersCursor.getString(0)
                    LannoVoApplication.getInstance().setIntoSharedPref(
                        "migration_needed$zuid",
                        true
                    )
                }
            }
            //tpa tables update
            database.execSQL("CREATE TABLE IF NOT EXISTS 'TPASecrets' ('appId' TEXT NOT NULL, 'nextId' TEXT NOT NULL, 'groupId' TEXT NOT NULL, 'appName' TEXT NOT NULL, 'appLogo' INTEGER NOT NULL,'durations' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'appSecret' TEXT NOT NULL, 'cloudSync' INTEGER NOT NULL,'zuid' TEXT NOT NULL ,'index' INTEGER NOT NULL,'iconPath' TEXT NOT NULL ,'digits' INTEGER NOT NULL ,PRIMARY KEY('appId')) ")

            database.execSQL("CREATE TABLE IF NOT EXISTS 'TPAGroup' ('serverGroupId' TEXT NOT NULL,'nextId' TEXT NOT NULL, 'groupName' TEXT NOT NULL, 'zuid' TEXT NOT NULL, 'groupId' TEXT NOT NULL,'cloudSync' INTEGER NOT NULL,'index' INTEGER NOT NULL,PRIMARY KEY('groupId'))")

            // TPAModified keeps one row per secret, with a sync marker text and a timestamp per
            // tracked field; GroupModified below does the same per group.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'TPAModified' ( 'tpaId' TEXT NOT NULL ,'sync' TEXT NOT NULL,'groupId' TEXT NOT NULL, 'created_time' BIGINT NOT NULL,'app_name_time' BIGINT NOT NULL,'label_time' BIGINT NOT NULL,'next_id_time' BIGINT NOT NULL,'app_logo_time' BIGINT NOT NULL, 'app_secret_time' BIGINT NOT NULL,'zuid' TEXT NOT NULL , PRIMARY KEY('tpaId')) ")

            database.execSQL("CREATE TABLE IF NOT EXISTS 'GroupModified' ( 'groupId' TEXT NOT NULL ,'sync' TEXT NOT NULL, 'created_time' BIGINT NOT NULL,'group_name_time' BIGINT NOT NULL,'next_id_time' BIGINT NOT NULL,'zuid' TEXT NOT NULL , PRIMARY KEY('groupId')) ")

            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN enc_salt TEXT")
            database.execSQL("ALTER TABLE 'UserConfig' ADD COLUMN rec_salt TEXT")
        }
    }

    /**
     * Existing users get 0 as their default home screen value.
     */
    private val FROM_19_TO_20: Migration = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'ZohoUser' ADD COLUMN defaultHomeScreen INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Gives every existing secret the text 'HmacSHA1' as its algorithm, then adds tables for group
     * expand state and for authenticators sent to a watch.
     */
    private val FROM_20_TO_21: Migration = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE 'TPASecrets' ADD COLUMN algorithm TEXT NOT NULL DEFAULT 'HmacSHA1'")

            database.execSQL("CREATE TABLE IF NOT EXISTS 'AdditionalGroupInfo' ( 'groupId' TEXT NOT NULL ,'isExpanded' INTEGER NOT NULL DEFAULT 0,'zuid' TEXT NOT NULL, PRIMARY KEY('groupId')) ")

            // The watch table takes its own text id as primary key; iconPath, state, index and
            // algorithm get defaults so inserts may leave them out.
            database.execSQL("CREATE TABLE IF NOT EXISTS 'AuthenticatorForWatch' ('secret' TEXT NOT NULL,'appName' TEXT NOT NULL, 'label' TEXT NOT NULL , 'period' INTEGER NOT NULL , 'digits' INTEGER NOT NULL , 'logo' INTEGER NOT NULL , 'zuid' TEXT NOT NULL, 'iconPath' TEXT NOT NULL DEFAULT \"\", 'state' INTEGER NOT NULL DEFAULT 0,  'index' INTEGER NOT NULL DEFAULT 0, 'algorithm' TEXT NOT NULL DEFAULT 'HmacSHA1' ,'id' TEXT NOT NULL, PRIMARY KEY('id') )")

        }
    }


    /**
     * Runs on first access to this object, before any method body. The app opens lannovo.db once:
     * this object works on the database LannoVoDbHelper builds (its migrations chain from version
     * 2 to the schema's 32), so both helpers share one Room instance and its invalidation tracker.
     * The migrations above are the older chain, up to version 21, that LannoVoDbHelper's covers.
     */
    init {
        if (db == null) db = LannoVoDbHelper.database
    }

    /**
     * Referencing the object runs init first, so this only acts if db is still null at this
     * point. Loading LannoVoDbHelper builds the shared database.
     */
    fun activateDBfromService(context: Context) {
        if (db == null) db = LannoVoDbHelper.database
    }

    /**
     * LannoVoDbHelper closed the shared database and opened it again (reloadDatabase, on an
     * account switch): this object works on the new instance from now on.
     */
    fun useReopenedDatabase() {
        db = LannoVoDbHelper.database
    }

    /**
     * Sync code 3 is the state this object reads as modified; the added and deleted lists below
     * use 2 and 4 on the same DAO query.
     */
    fun getAuthenticatorModifiedList(zuid: String): List<AuthenticatorExternal> {
        return db!!.authExternalDao().getAuthenticatorBySync(zuid, 3)
    }

    fun deleteAllAuthenticatorExternal(zuid: String) {
        db!!.authExternalDao().deleteAuthenticatorOfUser(zuid)
    }

    fun getAuthenticatorDeletedList(zuid: String): List<AuthenticatorExternal> {
        return db!!.authExternalDao().getAuthenticatorBySync(zuid, 4)
    }

    fun getAuthenticatorList(zuid: String): List<AuthenticatorExternal> {
        return db!!.authExternalDao().getAuthenticatorList(zuid)
    }

    /**
     * True as soon as the DAO finds one authenticator row for this zuid.
     */
    fun hasV2Authenticator(zuid: String): Boolean {
        return db!!.authExternalDao().getSingleAuthenticator(zuid) != null
    }

    /**
     * True when at least one row for the zuid carries any of the sync codes 2, 3 or 4 used by the
     * added, modified and deleted lists.
     */
    fun isAuthenticatorModified(zuid: String): Boolean {
        return !db!!.authExternalDao().getAuthenticatorModified(zuid, 2, 3, 4).isEmpty()
    }

    fun getTpaSecretBySecret(secret: String): TPASecrets {
        return db!!.tpaSecretsDao().getTpaBySecret(secret)
    }

    fun getAuthenticatorAddedList(zuid: String): List<AuthenticatorExternal> {
        return db!!.authExternalDao().getAuthenticatorBySync(zuid, 2)
    }

    fun insertTPAGroup(tpaGroup: TPAGroup) {
        db!!.tpaGroupDao().insert(tpaGroup)
    }

    fun getTPAGroup(groupId: String): TPAGroup {
        return db!!.tpaGroupDao().get(groupId)
    }

    /**
     * The default group id is the zuid with "100001" appended; for zuid "55" the lookup key is
     * "55100001". The default argument is read from the current user on each call.
     */
    fun getDefaultTPAGroup(zuid: String = MyZohoUtil().getCurrentUserZuid()): TPAGroup {
        return db!!.tpaGroupDao().get("${zuid}100001")
    }

    /**
     * The group readers that take no zuid all use the current user's zuid, read when the call is
     * made.
     */
    fun getGroupIdList(): List<String> {
        return db!!.tpaGroupDao().getGroupIdList(MyZohoUtil().getCurrentUserZuid())
    }

    fun getGroupCount(groupName: String): Int {
        return db!!.tpaGroupDao().getGroupCount(MyZohoUtil().getCurrentUserZuid(), groupName)
    }

    fun getTPAGroupByName(groupName: String): TPAGroup {
        return db!!.tpaGroupDao().getByName(MyZohoUtil().getCurrentUserZuid(), groupName)
    }

    fun getTPAGroupNameList(zuid: String): List<String> {
        return db!!.tpaGroupDao().getGroupNameList(zuid)
    }

    /**
     * A null from the DAO becomes an empty list, so callers can iterate without a null check.
     */
    fun getTPAGroupWithSecretsForZuid2(zuid: String): List<TPAGroupWithSecrets> {
        return db!!.tpaGroupDao().getGroupWithSecretsForZuid2(zuid) ?: ArrayList()
    }

    fun getAllTPAGroups(): List<TPAGroup> {
        return db!!.tpaGroupDao().getAll()
    }

    /**
     * Unlike the overload with no argument, this one can return null, since it hands the DAO's
     * result straight through.
     */
    fun getAllTPAGroups(zuid: String): List<TPAGroup>? {
        return db!!.tpaGroupDao().getAll(zuid)
    }

    fun getTPAGroupWithSecrets(): List<TPAGroupWithSecrets> {
        return db!!.tpaGroupDao().getGroupWithSecrets()
    }

    fun getTPAGroupWithSecretsForZuid(zuid: String): List<TPAGroupWithSecrets> {
        return db!!.tpaGroupDao().getGroupWithSecretsForZuid(zuid)
    }

    /**
     * Both overloads reach the same DAO; this one covers all of the current user's groups and the
     * other only the group with the given id.
     */
    fun getGroupMithModifiedData(): List<GroupWithModifiedData> {
        return db!!.tpaGroupDao().getGroupMithModifiedData(MyZohoUtil().getCurrentUserZuid())
    }

    fun getGroupMithModifiedData(groupId: String): GroupWithModifiedData {
        return db!!.tpaGroupDao().getGroupWithModifiedData(groupId)
    }

    fun updateTPAGroup(tpaGroup: TPAGroup): Int {
        return db!!.tpaGroupDao().update(tpaGroup)
    }

    /**
     * Writes a row holding only groupId and the flag; the other fields take the constructor's
     * defaults.
     */
    fun updateGroupExpandState(groupId: String, isExpanded: Boolean) {
        db!!.additionalGroupInfoDao().insert(
            AdditionalGroupInfo(
                groupId = groupId,
                isExpanded = isExpanded
            )
        )
    }

    /**
     * A group with no stored row gets a default-built info object, so callers never receive null
     * here.
     */
    fun getAdditionalGroupInfo(groupId: String): AdditionalGroupInfo {
        return db!!.additionalGroupInfoDao().getAdditionalInfo(groupId) ?: AdditionalGroupInfo()
    }

    fun updateTPAGroup(tpaGroupId: String, nextId: String, index: Int) {
        db!!.tpaGroupDao().update(tpaGroupId, nextId, index)
    }

    fun getTPAGroupFromNextId(nextId: String): TPAGroup {
        return db!!.tpaGroupDao().getGroupAppByNextId(
            MyZohoUtil().getCurrentUserZuid(), nextId
        )
    }

    /**
     * Moves the local group, secret, watch and change-tracking data onto the given zuid; the zuid
     * updates run first and the "100001" group ids are renamed afterwards.
     */
    fun updateZuid(zuid: String) {
        db!!.tpaGroupDao().updateZuid(zuid)
        db!!.additionalGroupInfoDao().updateZuid(zuid)

        // Every info row gets a copy with the zuid prefixed to its group id; for zuid "77" and
        // group "abc" the new row's id is "77abc". The insert adds rows next to the old ones.
        val additionalGroupInfoList = db!!.additionalGroupInfoDao().getAllAdditionalDataItems()
        for (item in additionalGroupInfoList) {
            db!!.additionalGroupInfoDao().insert(
                AdditionalGroupInfo(
                    groupId = "$zuid${item.groupId}",
                    isExpanded = item.isExpanded,
                    zuid = zuid
                )
            )
        }

        db!!.authenticatorForWatch().updateZuid(zuid)
        // The same rename, from "100001" to the zuid-prefixed id, is applied to groups, secrets
        // and both change-tracking tables, so the secrets and tracking rows keep pointing at their
        // renamed group.
        db!!.tpaGroupDao().changeGroupId("100001", "${zuid}100001")
        db!!.tpaSecretsDao().updateZuid(zuid)
        db!!.tpaSecretsDao().changeGroupId("100001", "${zuid}100001")
        db!!.groupModifiedDao().updateZuid(zuid)
        db!!.groupModifiedDao().changeGroupId("100001", "${zuid}100001")
        db!!.tpaModifiedDao().updateZuid(zuid)
        db!!.tpaModifiedDao().changeGroupId("100001", "${zuid}100001")
    }

    fun insertTPASecret(tpaSecrets: TPASecrets) {
        db!!.tpaSecretsDao().insert(tpaSecrets)
    }

    /**
     * Inserts only when no stored secret has the same appSecret; returns true if it inserted and
     * false if a match already existed, leaving that row unchanged.
     */
    fun insertOnlyTPASecret(tpaSecrets: TPASecrets): Boolean {
        val checkSecret = db!!.tpaSecretsDao().getTpaBySecret(tpaSecrets.appSecret)
        var isInserted = false

        if (checkSecret == null) {
            db!!.tpaSecretsDao().insert(tpaSecrets)
            isInserted = true
        }

        return isInserted
    }

    fun updateTPASecret(tpaSecrets: TPASecrets) {
        db!!.tpaSecretsDao().update(tpaSecrets)
    }

    /**
     * Passes the new nextId, groupId and cloud-sync value for one secret to the DAO in a single
     * call; cloud sync defaults to 1 when the caller leaves it out.
     */
    fun updateTPASecretAsNewlyAdded(
        tpaId: String,
        nextId: String,
        groupId: String,
        tpaCloudSync: Int = 1,
    ) {
        db!!.tpaSecretsDao().updateAsNew(tpaId, nextId, groupId, tpaCloudSync)
    }

    /**
     * Sets sync value 1 on the current user's secrets and then on their groups, as two separate
     * updates.
     */
    fun updateTPASecretNewlyAddedSync() {
        db!!.tpaSecretsDao().updateSecretSync(MyZohoUtil().getCurrentUserZuid(), 1)
        db!!.tpaGroupDao().updateSecretSync(MyZohoUtil().getCurrentUserZuid(), 1)
    }

    fun insertTPASecretList(tpaSecrets: List<TPASecrets>) {
        db!!.tpaSecretsDao().insertAll(tpaSecrets)
    }

    fun insertWatchSyncedTotps(authenticators: List<AuthenticatorForWatch>) {
        db!!.authenticatorForWatch().insertAll(authenticators)
    }

    fun insertWatchTotp(authenticator: AuthenticatorForWatch) {
        db!!.authenticatorForWatch().insert(authenticator)
    }

    fun markAllWatchTotpsSynced() {
        db!!.authenticatorForWatch().markAllAsSynced()
    }

    fun deleteAllFromWatchDb() {
        db!!.authenticatorForWatch().deleteAll()
    }

    fun updateWatchData(authenticatorForWatch: AuthenticatorForWatch) {
        db!!.authenticatorForWatch().updateTpa(authenticatorForWatch)
    }

    fun clearDeletedFromWatchDb() {
        db!!.authenticatorForWatch().clearDeletedFromDb()
    }

    fun getModifiedDataFromWatchDb(): List<AuthenticatorForWatch> {
        return db!!.authenticatorForWatch().getAuthenticatorModifiedList()
    }

    /**
     * The overload without a zuid marks every watch row; the one below limits it to one user's
     * rows.
     */
    fun markAllWatchTotpsAsDeleted() {
        db!!.authenticatorForWatch().markAllAsDeleted()
    }

    fun markAllWatchTotpsAsDeleted(zuid: String) {
        db!!.authenticatorForWatch().markAllAsDeletedForZuid(zuid)
    }

    fun getTPASecret(appId: String): TPASecrets {
        return db!!.tpaSecretsDao().get(appId)
    }

    fun getTPASecretFromNextId(nextId: String): TPASecrets? {
        return db!!.tpaSecretsDao().getTPASecretFromNextId(nextId)
    }

    /**
     * Treats the row in the group whose nextId is "-1" as the group's last item; null when no row
     * in the group has that value.
     */
    fun getTPASecretLastItem(groupId: String): TPASecrets? {
        return db!!.tpaSecretsDao().getAppByNextId(groupId, "-1")
    }

    /**
     * Copies the DAO result into a mutable list, so callers can change it without touching what
     * the DAO returned.
     */
    fun getNotNewTpaIdList(zuid: String = MyZohoUtil().getCurrentUserZuid()): MutableList<String> {
        return db!!.tpaSecretsDao().getNotNewTpaIdList(zuid, 1).toMutableList()
    }

    fun getAllTPASecrets(): List<TPASecrets> {
        return db!!.tpaSecretsDao().getAll()
    }

    /**
     * A null result from the DAO for this zuid becomes an empty list.
     */
    fun getAllTPASecrets(zuid: String): List<TPASecrets> {
        return db!!.tpaSecretsDao().getByZuid(zuid) ?: ArrayList()
    }

    /**
     * The default zuid is the current user's, read on each call; pass a zuid to count another
     * user's secrets.
     */
    fun getSecretsCount(zuid: String = MyZohoUtil().getCurrentUserZuid()): Int {
        return db!!.tpaSecretsDao().getSecretCount(zuid)
    }

    fun getSingleTpaGroup(zuid: String = MyZohoUtil().getCurrentUserZuid()): TPAGroup {
        return db!!.tpaGroupDao().getSingleGroup(zuid)
    }

    fun getSingleTpaSecret(zuid: String): TPASecrets {
        return db!!.tpaSecretsDao().getSingleSecret(zuid)
    }

    fun getSingleTpaSecretFromGroup(groupId: String): TPASecrets {
        return db!!.tpaSecretsDao().getSingleSecretFromGroup(groupId)
    }

    fun deleteTPASecret(appId: String) {
        db!!.tpaSecretsDao().delete(appId)
    }

    /**
     * Returns 1 when both the group delete and the expand-state delete finish, and 0 if either
     * throws; if the second one throws, the group row is already gone although 0 is returned.
     */
    fun deleteTPAGroup(groupId: String): Int {
        var isReadyToRemove: Int = 0
        try {
            db!!.tpaGroupDao().delete(groupId)
            db!!.additionalGroupInfoDao().deleteAdditionalInfo(groupId)
            isReadyToRemove = 1
        } catch (e: Exception) {
            isReadyToRemove = 0
        }
        return isReadyToRemove
    }

    fun getTPAuthenticator(zuid: String, email: String, app: String): TPASecrets? {
        return db!!.tpaSecretsDao().getTPAuthenticator(email, app)
    }

    /**
     * Writes through the DAO's insert; any update of an existing row depends on how that insert
     * handles a duplicate key.
     */
    fun updateAuthExternal(authenticatorExternal: AuthenticatorExternal) {
        db!!.authExternalDao().insert(authenticatorExternal)
    }

    fun getAuthenticatorExternal(
        zuid: String,
        email: String,
        app: String,
    ): AuthenticatorExternal? {
        return db!!.authExternalDao().getDefaultAuthenticator(zuid, app, email)
    }

    fun getAuthenticatorExternal(zuid: String, secret: String): AuthenticatorExternal {
        return db!!.authExternalDao().getAuthenticator(zuid, secret)
    }

    fun updateToLocalOnlyAvailable(zuid: String) {
        db!!.authExternalDao().updateToLocalOnlyAvailable(zuid)
    }

    /**
     * The availability code is passed to the DAO as text, so the default 1 becomes "1"; a null
     * result becomes an empty list.
     */
    fun getSecretsByLocalAvailabilityCode(
        zuid: String, localAvailability: Int = 1
    ): List<AuthenticatorExternal> {
        return db!!.authExternalDao().getAuthenticatorByLocalAvailability(
            zuid, localAvailability.toString()
        ) ?: ArrayList()
    }

    fun getTpaSecretsOfGroup(groupId: String): List<TPASecrets> {
        return db!!.tpaSecretsDao().getTpaSecretsForGroup(groupId)
    }

    fun insertTPAModified(tpaModified: TPAModified) {
        db!!.tpaModifiedDao().insert(tpaModified)
    }

    fun deleteTpaFromModified(tpaId: String) {
        db!!.tpaModifiedDao().deleteTpaModifications(tpaId)
    }

    /**
     * True when either change-tracking table holds at least one row for the zuid, checking the
     * secrets table first.
     */
    fun isModifiedTablePopulated(zuid: String): Boolean {
        return db!!.tpaModifiedDao().getOnly1EntryForZuid(zuid) != null || db!!.groupModifiedDao()
            .getOnly1EntryForZuid(zuid) != null

    }

    /**
     * Both deleted-id lists select by the marker text "delete", the same marker the checks below
     * compare against.
     */
    fun getAllTPADeletedIds(): List<String> {
        return db!!.tpaModifiedDao().getDeletedAppList("delete")
    }

    fun getAllGroupDeletedIds(): List<String> {
        return db!!.groupModifiedDao().getGroupListForModifier("delete")
    }

    fun getAllTPAModified(): List<TpaWithModifiedData> {
        return db!!.tpaSecretsDao().getTpaWithModifiedData(MyZohoUtil().getCurrentUserZuid())
    }

    fun getAllTPAModifiedForGroup(groupId: String): List<TpaWithModifiedData> {
        return db!!.tpaSecretsDao()
            .getTpaWithModifiedDataForGroup(groupId, 4, 0)
    }

    fun getTpaModified(appId: String): TPAModified? {
        return db!!.tpaModifiedDao().getModifiedTPA(appId)
    }

    fun getGroupModified(groupId: String): GroupModified {
        return db!!.groupModifiedDao().getModifiedGroup(groupId)
    }

    /**
     * True when neither tracking table has a row for the zuid whose marker differs from "delete";
     * it is also true when both tables are empty.
     */
    fun hasOnlyDeletedEntries(zuid: String): Boolean {
        return db!!.groupModifiedDao().getOnly1NotDeletedEntry("delete", zuid) == null && db!!
            .tpaModifiedDao().getOnly1NotDeletedEntry("delete", zuid) == null
    }

    /**
     * A group counts as tracked if it has its own change row or if any tracked secret points at
     * it.
     */
    fun isGroupInModified(groupId: String): Boolean {
        return db!!.groupModifiedDao().getModifiedGroup(groupId) != null || db!!.tpaModifiedDao()
            .getOnly1Entry(groupId) != null

    }

    fun insertTPAGroupModified(groupModified: GroupModified) {
        db!!.groupModifiedDao().insert(groupModified)
    }

    /**
     * Clears the secret change rows before the group change rows; the zuid defaults to the current
     * user's.
     */
    fun deleteModifiedTables(zuid: String = MyZohoUtil().getCurrentUserZuid()) {
        deleteAllTPAModified(zuid)
        deleteAllGroupModified(zuid)
    }

    /**
     * Removes the user's secrets first and then the groups, both through the private helpers
     * below.
     */
    fun deleteAllTpasAndGroups(zuid: String = MyZohoUtil().getCurrentUserZuid()) {
        deleteAllTPAs(zuid)
        deleteAllGroups(zuid)
    }

    private fun deleteAllTPAs(zuid: String) {
        db!!.tpaSecretsDao().deleteAllForZuid(zuid)
    }

    private fun deleteAllGroups(zuid: String) {
        db!!.tpaGroupDao().deleteAllForZuid(zuid)
    }

    private fun deleteAllTPAModified(zuid: String) {
        db!!.tpaModifiedDao().flushAllTpaModified(zuid)
    }

    private fun deleteAllGroupModified(zuid: String) {
        db!!.groupModifiedDao().flushAllGroupModified(zuid)
    }

    fun deleteGroupModified(groupId: String) {
        db!!.groupModifiedDao().delete(groupId)
    }

    fun deleteAllTPAModifiedOfGroup(groupId: String) {
        db!!.tpaModifiedDao().deleteAllTPAOfGroup(groupId)
    }


    fun insertZohoApps(apps: List<ZohoApps>) {
        db!!.zohoAppsDao().insertAll(apps)
    }

    fun getZohoApps(): List<ZohoApps> {
        return db!!.zohoAppsDao().getAll()
    }

    fun getZohoApp(appName: String): ZohoApps? {
        return db!!.zohoAppsDao().getZohApp(appName)
    }

    fun insertOrReplaceUser(zohoUser: ZohoUser) {
        db!!.zohoUserDao().insert(zohoUser)
    }

    /**
     * The declared type is non-null, but the value comes straight from the DAO.
     */
    fun getUser(zuid: String): ZohoUser {
        return db!!.zohoUserDao().getUser(zuid)
    }

    /**
     * Keeps the user's latest TOTP code with the time it was made, in the user's row.
     */
    fun setTOTPDetails(totpCode: String, totpCreatedTime: Long, zuid: String) {
        // Reads the whole row, changes two fields and writes the whole row back, so any change to
        // other fields made between the read and the write is lost.
        val user = getUser(zuid)
        user.totpCode = totpCode
        user.totpCreatedTime = totpCreatedTime
        insertOrReplaceUser(user)
    }

    fun getAllUser(): List<ZohoUser> {
        // Raw query sorted by first name; it reads every user with no filter.
        return db!!.zohoUserDao().runtimeQuery(SimpleSQLiteQuery("SELECT * FROM ZohoUser ORDER BY firstName ASC"))
    }

    fun getAllUserForAccountList(): List<ZohoUser> {
        // Within the zuid ordering below, the comparison zuid=? is 1 for the current user and 0
        // for everyone else, so with rows 3, 9, 5 and current zuid 9 the user 9 comes first and
        // the others follow in no set order.
        val selfZuid: CharSequence? = MyZohoUtil().getCurrentUserZuid()

        // Current user first when known, otherwise alphabetical
        val query = if (selfZuid.isNullOrEmpty())
            SimpleSQLiteQuery("SELECT * FROM ZohoUser ORDER BY firstName ASC")
        else
            SimpleSQLiteQuery("SELECT * FROM ZohoUser ORDER BY zuid=? DESC", arrayOf<Any?>(MyZohoUtil().getCurrentUserZuid()))

        return db!!.zohoUserDao().runtimeQuery(query)
    }

    fun getAllClearedUserList(): List<ZohoUser?> {
        return db!!.zohoUserDao().getAllClearedUserList(true)
    }

    /**
     * Any exception, including the one thrown while db is still null, makes this report false
     * instead of propagating.
     */
    fun isMultiAccount(): Boolean {

        return try {
            getAllUser().size > 1
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Theme and home-screen values are written per zuid in a single DAO call each, without reading
     * the row first.
     */
    fun setAppThemeVal(appTheme: Int, zuid: String) {
        db!!.zohoUserDao().setAppThemeValue(appTheme, zuid)
    }

    fun setDefaultHomeScreenVal(defaultScreen: Int, zuid: String) {
        db!!.zohoUserDao().setDefaultHomeScreen(defaultScreen, zuid)
    }

    fun getAppTheme(zuid: String): Int {
        return db!!.zohoUserDao().getAppThemeValue(zuid)
    }

    //user table
    fun updateUserName(userFirstName: String, userDisplayName: String, zuid: String) {
        db!!.zohoUserDao().updateUserName(userFirstName, userDisplayName, zuid)
    }

    fun updateUserBasicData(
        userFirstName: String,
        userLastName: String,
        userDisplayName: String,
        userEmail: String,
        zuid: String,
    ) {
        // Sends the four text values, a fixed false and the zuid to the DAO in one update.
        db!!.zohoUserDao().updateUserBasicData(
            userFirstName, userLastName, userDisplayName, userEmail, false, zuid
        )
    }

    //for smart watch use case
    fun getZuidEmailPairList(): List<ZohoAccountsOnWatch?> {
        return db!!.zohoUserDao().getZuidEmailPairList()
    }

    //launch sync
    fun updateLaunchSync(launchSync: LaunchSync, userZuid: String) {
        db!!.zohoUserDao().updateLaunchSync(launchSync, userZuid)
    }

    //Devices
    fun insertDevice(device: List<Device>) {
        // Replaces the whole device table: an empty list leaves it empty, and if the insert
        // throws, the old devices are already gone.
        deleteAllDevices()
        db!!.deviceDao().insertAll(device)
    }

    private fun deleteAllDevices() {
        db!!.deviceDao().deleteAll()
    }

    fun getDevices(): List<Device> {
        // This reader passes false to the DAO's getAll, while getAllDevices below calls it with no
        // argument.
        return db!!.deviceDao().getAll(false)
    }

    /* For checking whether the user has more than one device */
    fun isMultiDeviceUser(): Boolean {
        // True only with two or more stored devices.
        return db!!.deviceDao().getDeviceCount() > 1
    }

    fun getAllDevices(): List<Device> {
        return db!!.deviceDao().getAll()
    }

    fun getPrimaryDevice(): Device {
        return db!!.deviceDao().getPrimaryDevice(true)
    }

    fun getSecondaryDevices(): List<Device> {
        return db!!.deviceDao().getSecondaryDevice(false)
    }

    //ActiveSessions
    fun insertActiveSessions(activeSessions: List<ActiveSessions>) {
        db!!.activeSessionDao().insertAll(activeSessions)
    }

    fun insertActiveSessions(activeSessions: ActiveSessions) {
        db!!.activeSessionDao().insert(activeSessions)
    }

    /**
     * Any type of 0 or more filters by that type; -1 or lower returns the all-typed list instead.
     */
    fun getActiveSessions(type: Int): List<ActiveSessions?> {
        return if (type > -1) {
            db!!.activeSessionDao().getTypedActiveSessions(type)
        } else {
            db!!.activeSessionDao().getAllTypedActiveSessions()
        }
    }

    fun getActiveSessions(): List<ActiveSessions> {
        return db!!.activeSessionDao().getAll()
    }

    fun clearAllActiveSessions() {
        db!!.activeSessionDao().deleteAll()
    }

    fun deleteParticularActiveSession(sessionId: String) {
        db!!.activeSessionDao().deleteParticularActiveSession(sessionId)
    }

    //Notification
    fun insertUserNotification(userNotification: UserNotification) {
        db!!.userNotificationDao().insert(userNotification)
    }

    fun getAllUserNotification(zuid: String): List<UserNotification?> {
        // Rows for the zuid come back highest id first; the zuid is bound as a parameter rather
        // than pasted into the SQL.
        val query = "SELECT * FROM UserNotification WHERE zuid=? ORDER BY id DESC "
        return db!!.userNotificationDao().runtimeQuery(SimpleSQLiteQuery(query, arrayOf<Any?>(zuid)))
    }

    fun getAllAlertNotification(zuid: String): List<UserNotification?> {
        // Same ordering, limited to rows whose category is exactly 'ALERT_PUSH'.
        val query =
            "SELECT * FROM UserNotification WHERE zuid=? AND category='ALERT_PUSH' ORDER BY id DESC "
        return db!!.userNotificationDao().runtimeQuery(SimpleSQLiteQuery(query, arrayOf<Any?>(zuid)))
    }

    fun getUnreadNotificationCount(zuid: String): Int {
        // Counts the zuid's notifications whose read flag is false.
        return db!!.userNotificationDao().getUserNotificationCount(zuid, false)
    }

    fun setNotificationToRead(zuid: String) {
        // Marks every notification of the zuid as read in one update.
        db!!.userNotificationDao().updateToRead(true, zuid)
    }

    //country
    fun insertCountries(countries: List<Country>) {
        // Country, language and time zone writers all clear the table before inserting, so each
        // call replaces the list; if the insert throws, the table stays emptied.
        deleteAllCountries()
        db!!.countryDao().insertAll(countries)
    }

    fun getCountries(): List<Country> {
        return db!!.countryDao().getAll()
    }

    fun deleteAllCountries() {
        db!!.countryDao().deleteAll()
    }

    //language
    fun insertLanguages(languages: List<Language>) {
        deleteAllLanguages()
        db!!.languageDao().insertAll(languages)
    }

    fun getLanguages(): List<Language?> {
        return db!!.languageDao().getAll()
    }

    fun deleteAllLanguages() {
        db!!.languageDao().deleteAll()
    }

    //TimeZones
    fun insertTimeZones(timeZones: List<TimeZone>) {
        deleteAllTimeZones()
        db!!.timeZoneDao().insertAll(timeZones)
    }

    fun getTimeZones(): List<TimeZone> {
        return db!!.timeZoneDao().getAll()
    }

    fun deleteAllTimeZones() {
        db!!.timeZoneDao().deleteAll()
    }

    //RecoveryMobiles
    fun insertRecoveryMobile(recoveryMobiles: RecoveryMobile) {
        // Adds one recovery number at a time; deleteRecoveryMobiles below clears them all.
        db!!.recoveryMobilesDao().insert(recoveryMobiles)
    }

    fun getRecoveryMobiles(): List<RecoveryMobile?> {
        return db!!.recoveryMobilesDao().getAll()
    }

    fun deleteRecoveryMobiles() {
        db!!.recoveryMobilesDao().deleteAll()
    }

    fun deleteParticularRecoveryMobiles(recoveryMobileNumber: String) {
        db!!.recoveryMobilesDao().deleteParticularRecoveryNumber(recoveryMobileNumber)
    }

    //PushMsg
    fun insertPendingNotification(pendingNotification: PendingNotification) {
        db!!.pendingNotificationDao().insert(pendingNotification)
    }

    fun getPendingNotifications(): List<PendingNotification?> {
        return db!!.pendingNotificationDao().getAll()
    }

    /**
     * Returns one pending notification or null when none is stored.
     */
    fun getRecentNotification(): PendingNotification? {
        return db!!.pendingNotificationDao().getPendingNotification()
    }

    fun getPendingNotification(zuid: String): List<PendingNotification> {
        return db!!.pendingNotificationDao().getPendingNotification(zuid)
    }

    fun deletePendingNotifications() {
        db!!.pendingNotificationDao().deleteAll()
    }

    fun deletePendingNotification(zuid: String) {
        db!!.pendingNotificationDao().deleteNotification(zuid)
    }

    //userconfig
    fun insertUserConfig(userConfig: UserConfig) {
        db!!.userConfigDao().insert(userConfig)
    }

    fun getUserConfig(zuid: String): UserConfig {
        return db!!.userConfigDao().getUserConfig(zuid)
    }

    /**
     * Updates the new token through the DAO without a zuid argument.
     */
    fun updateNewFCMToken(newFcmToken: String) {
        db!!.userConfigDao().updateNewFcmToken(newFcmToken)
    }

    /**
     * Clears the account, device, session, lookup, notification and config tables, and then the
     * secret, group and change-tracking tables.
     */
    fun deleteAll() {
        db!!.authExternalDao().deleteAll()
        db!!.userNotificationDao().deleteAll()
        db!!.zohoUserDao().deleteAll()
        db!!.deviceDao().deleteAll()
        db!!.activeSessionDao().deleteAll()
        db!!.zohoAppsDao().deleteAll()
        db!!.countryDao().deleteAll()
        db!!.languageDao().deleteAll()
        db!!.timeZoneDao().deleteAll()
        db!!.recoveryMobilesDao().deleteAll()
        db!!.pendingNotificationDao().deleteAll()
        db!!.recoveryMobilesDao().deleteAll()
        db!!.userConfigDao().deleteAll()

        // Watch rows are only marked deleted here, not removed, so they stay in that table in the
        // deleted state.
        db!!.authenticatorForWatch().markAllAsDeleted()
        db!!.tpaSecretsDao().deleteAll()
        db!!.tpaGroupDao().deleteAll()
        db!!.additionalGroupInfoDao().deleteAll()
        db!!.tpaModifiedDao().flushAllTpaModified()
        db!!.groupModifiedDao().flushAllGroupModified()
    }

    //delete user
    fun deleteUser(zuid: String) {
        // Removes one user's data table by table: secrets and groups, their change rows and expand
        // state first, then the user row, and last the user's recovery numbers, pending pushes and
        // config.
        deleteAllTpasAndGroups(zuid)
        deleteModifiedTables(zuid)
        db!!.additionalGroupInfoDao().deleteAdditionalInfoForZuid(zuid)

        // UserNotification rows are keyed by zuid, so this user's notifications go with it.
        db!!.userNotificationDao().deleteNotification(zuid)
        db!!.zohoUserDao().deleteUser(zuid)
        // As in deleteAll, this user's watch rows are marked deleted rather than removed.
        db!!.authenticatorForWatch().markAllAsDeletedForZuid(zuid)
        db!!.recoveryMobilesDao().deleteRecoveryNumber(zuid)
        db!!.pendingNotificationDao().deleteNotification(zuid)
        db!!.userConfigDao().deleteUserConfig(zuid)
    }

}

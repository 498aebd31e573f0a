/*
 * Wraps one Room database file behind static calls that the rest of the app uses for users,
 * sessions, devices, watch authenticators, legacy v2 authenticator rows, TPA groups and secrets,
 * and sync bookkeeping. The open database lives in one static field, built when the class loads
 * and rebuilt by reloadDatabase. Most methods read that field, assert it is non-null, take a DAO
 * from it and make one DAO call, sometimes turning a null list into an empty one. Several methods
 * take the current user's zuid from shared preferences rather than from a parameter. A few hand
 * the work to the DB handler singleton, which must be told whenever the database is reopened.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.internal.Intrinsics;

import app.secret.TpaSecretHelper;
import app.db.query.Strings;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;

import app.model2.Country;
import app.model2.NotificationData;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternalKt;
import com.zoho.accounts.lannovo.v2.model.ActiveSessions;
import com.zoho.accounts.lannovo.v2.model.Device;
import com.zoho.accounts.lannovo.v2.model.Language;
import com.zoho.accounts.lannovo.v2.model.TimeZone;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

import com.zoho.accounts.lannovo.v2.model.db.GroupModified;
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;
import com.zoho.accounts.lannovo.v2.model.db.UserConfig;

import com.zoho.accounts.lannovo.v2.model.response.GroupWithModifiedData;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.ArrayList;
import java.util.List;

/**
 * Centralized database helper for the application.
 * Provides high-level methods for account, device, and TPA data management.
 */
public final class LannoVoDbHelper {

    /**
     * The one open database shared by every method here; it is null only between the close and the
     * rebuild in reloadDatabase, and any method called while it is null fails its non-null check.
     */
    public static AppDatabase database;
    /**
     * Instance used to reach the two non-static methods, updateVaultForAllowedDcs and
     * updateIconPath.
     */
    public static final LannoVoDbHelper INSTANCE = new LannoVoDbHelper();

    static {
        // Runs at class load, so the database is already built before any static method reads the
        // field.
        openDatabase();
    }

    /**
     * Closes the open database and builds it again, so what is read next comes from the file as it
     * is now (the account switch reloads before it reads the chosen user's data).
     */
    public static void reloadDatabase() {
        // Copied to a local so the close acts on the instance that is open now, before the field
        // is cleared.
        AppDatabase open = LannoVoDbHelper.database;
        if (open != null) {
            open.close();
        }
        // Clearing the field is what makes openDatabase build a new instance; left set, its null
        // check would keep the closed one.
        database = null;
        // Builds the database again from the file under the same name, with the same migrations.
        openDatabase();
        // The handler gets the reopened database only after it is built, so it never reads a
        // closed instance.
        LannoVoDBHandler.INSTANCE.useReopenedDatabase();
    }

    /**
     * Builds the database only when the field is null, so a second call while it is open changes
     * nothing; the migration objects are created on every call even when they go unused.
     */
    private static void openDatabase() {
        // Each step goes from one schema version to the next, 2 to 3 up to 31 to 32, so Room can
        // chain them and upgrade a file stored at any version from 2 to 31; the third argument is
        // only passed on to VersionMigration.
        VersionMigration migration1 = new VersionMigration(2, 3, 20);
        VersionMigration migration2 = new VersionMigration(3, 4, 23);
        VersionMigration migration3 = new VersionMigration(4, 5, 24);
        VersionMigration migration4 = new VersionMigration(5, 6, 25);
        VersionMigration migration5 = new VersionMigration(6, 7, 26);
        VersionMigration migration6 = new VersionMigration(7, 8, 27);
        VersionMigration migration7 = new VersionMigration(8, 9, 28);
        VersionMigration migration8 = new VersionMigration(9, 10, 29);
        VersionMigration migration9 = new VersionMigration(10, 11, 0);
        VersionMigration migration10 = new VersionMigration(11, 12, 1);
        VersionMigration migration11 = new VersionMigration(12, 13, 2);
        VersionMigration migration12 = new VersionMigration(13, 14, 3);
        VersionMigration migration13 = new VersionMigration(14, 15, 4);
        VersionMigration migration14 = new VersionMigration(15, 16, 5);
        VersionMigration migration15 = new VersionMigration(16, 17, 6);
        VersionMigration migration16 = new VersionMigration(17, 18, 7);
        VersionMigration migration17 = new VersionMigration(18, 19, 8);
        VersionMigration migration18 = new VersionMigration(19, 20, 9);
        VersionMigration migration19 = new VersionMigration(20, 21, 10);
        VersionMigration migration20 = new VersionMigration(21, 22, 11);
        VersionMigration migration21 = new VersionMigration(22, 23, 12);
        VersionMigration migration22 = new VersionMigration(23, 24, 13);
        VersionMigration migration23 = new VersionMigration(24, 25, 14);
        VersionMigration migration24 = new VersionMigration(25, 26, 15);
        VersionMigration migration25 = new VersionMigration(26, 27, 16);
        VersionMigration migration26 = new VersionMigration(27, 28, 17);
        VersionMigration migration27 = new VersionMigration(28, 29, 18);
        VersionMigration migration28 = new VersionMigration(29, 30, 19);
        VersionMigration migration29 = new VersionMigration(30, 31, 21);
        VersionMigration migration30 = new VersionMigration(31, 32, 22);

        // Read from the static field so that a database that is already open is kept.
        AppDatabase instance = LannoVoDbHelper.database;
        if (instance == null) {
            Context context = LannoVoApplication.appContext;
            // The file is named "lannovo.db" and is opened with the context from TpaSecretHelper;
            // reopening under this same name is what lets reloadDatabase read the stored data
            // again.
            androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(TpaSecretHelper.getAppContext(), AppDatabase.class, "lannovo.db");
            // Room otherwise rejects queries on the main thread, and every method here runs its
            // query on the calling thread.
            builder.allowMainThreadQueries();
            // All thirty migrations are registered before build, so an upgrade path can use any of
            // them.
            builder.addMigrations(migration1);
            builder.addMigrations(migration2);
            builder.addMigrations(migration3);
            builder.addMigrations(migration4);
            builder.addMigrations(migration5);
            builder.addMigrations(migration6);
            builder.addMigrations(migration7);
            builder.addMigrations(migration8);
            builder.addMigrations(migration9);
            builder.addMigrations(migration10);
            builder.addMigrations(migration11);
            builder.addMigrations(migration12);
            builder.addMigrations(migration13);
            builder.addMigrations(migration14);
            builder.addMigrations(migration15);
            builder.addMigrations(migration16);
            builder.addMigrations(migration17);
            builder.addMigrations(migration18);
            builder.addMigrations(migration19);
            builder.addMigrations(migration20);
            builder.addMigrations(migration21);
            builder.addMigrations(migration22);
            builder.addMigrations(migration23);
            builder.addMigrations(migration24);
            builder.addMigrations(migration25);
            builder.addMigrations(migration26);
            builder.addMigrations(migration27);
            builder.addMigrations(migration28);
            builder.addMigrations(migration29);
            builder.addMigrations(migration30);
            // Stores the built instance; this is the only place the field is set to a new
            // database.
            database = (AppDatabase) builder.build();
        }
    }

    /**
     * Takes an active session and writes it through the active-session DAO.
     */
    public static void insertDevice(ActiveSessions device) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.activeSessionDao().insert(device); }

    /**
     * Returns whatever list the device DAO gives, with no empty-list fallback.
     */
    public static List<Device> getAllDevices() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getAll(); }

    /**
     * Asks the device DAO for the row whose primary flag is true; the result is whatever that
     * query returns, which may be null.
     */
    public static Device getLinkedDevice() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getPrimaryDevice(true); }

    /**
     * Deletes every device row, then inserts the given list, so afterwards the table holds only
     * the new list; an empty list leaves the table empty.
     */
    public static void replaceDevices(List device) { Intrinsics.checkNotNullParameter(device, "device"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); DeviceDao dao = database.deviceDao(); dao.deleteAll(); dao = database.deviceDao(); dao.insertAll(device); }

    /**
     * Adds one watch authenticator record through the watch DAO.
     */
    public static void saveAuthRecord(AuthenticatorForWatch auth) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authenticatorForWatch().insert(auth); }

    /**
     * Writes an existing watch authenticator record back through the DAO's update call rather than
     * an insert.
     */
    public static void replaceAuthRecord(AuthenticatorForWatch auth) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authenticatorForWatch().updateTpa(auth); }

    /**
     * Removes the user's watch authenticators through the DAO's sign-out query for that zuid.
     */
    public static void deleteAuthenticatorsByUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authenticatorForWatch().signOutUser(zuid); }

    /**
     * Unlike deleteAuthenticatorsByUser, calls the DAO's query that marks the zuid's watch
     * authenticators as deleted.
     */
    public static void deleteAuthenticatorsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authenticatorForWatch().markAllAsDeletedForZuid(zuid); }

    /**
     * Returns the full watch authenticator list as the DAO gives it.
     */
    public static List<AuthenticatorForWatch> getAllAuthRecords() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authenticatorForWatch().getAuthenticatorList(); }

    /**
     * Inserts the whole list in one DAO call.
     */
    public static void saveAuthenticators(List authenticators) { Intrinsics.checkNotNullParameter(authenticators, "authenticators"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authenticatorForWatch().insertAll(authenticators); }

    /**
     * Writes one row to the legacy external-authenticator table.
     */
    public static void saveDevice(AuthenticatorExternal device) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authExternalDao().insert(device); }

    /**
     * True when the DAO finds at least one legacy row for the zuid, false when it returns null.
     */
    public static boolean hasExternalAuthenticator(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authExternalDao().getSingleAuthenticator(zuid) != null; }

    /**
     * All legacy external-authenticator rows of the zuid, as the DAO returns them.
     */
    public static List<AuthenticatorExternal> getDevicesByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authExternalDao().getAuthenticatorList(zuid); }

    /** Pending v2 secrets are the rows of the old external-authenticator table (as hasExternalAuthenticator). */
    public static boolean hasPendingSecrets(String zuid) { return hasExternalAuthenticator(zuid); }

    /**
     * Whether the user still has v2 secrets for the TPA migration to carry over (the rows of the
     * old external-authenticator table, as hasExternalAuthenticator); with none, the migration is
     * done at once.
     */
    public static boolean hasTpaMigrated(String zuid) { return hasExternalAuthenticator(zuid); }

    /**
     * Looks up one legacy row by zuid and secret; the secret is not null-checked here.
     */
    public static AuthenticatorExternal getDeviceBySecret(String zuid, String secret) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authExternalDao().getAuthenticator(zuid, secret); }

    /** The v2 row of this account (label = email, issuer = app name) with the given tpa code. */
    public static AuthenticatorExternal getDeviceByLabelOrIssuer(String zuid, String label, String issuer, String tpaCode) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authExternalDao().getDefaultAuthenticator(zuid, issuer, label, tpaCode); }

    /** The v2 rows with the given tpa code, as secrets of the user's default group. */
    public static List<TPASecrets> getTPASecretsByTpaCode(String zuid, String tpaCode) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List<AuthenticatorExternal> list = database.authExternalDao().getAuthenticatorByLocalAvailability(zuid, tpaCode); return AuthenticatorExternalKt.toGroupModel(list == null ? new ArrayList<>() : list, zuid); }

    /** The v2 rows added, modified or deleted (sync 2, 3, 4) since the last sync. */
    public static List<AuthenticatorExternal> getExternalProviders(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.authExternalDao().getAuthenticatorModified(zuid, 2, 3, 4); }

    /** All the v2 (legacy table) rows of the user. */
    public static List<AuthenticatorExternal> getExternalProviderslegacy(String zuid) { return getDevicesByZuid(zuid); }

    /**
     * Passes the zuid and the string "1" to the DAO's updateToLocalOnlyAvailable query.
     */
    public static void clearDeviceFlag(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.authExternalDao().updateToLocalOnlyAvailable(zuid, "1"); }

    /**
     * A null user is ignored; otherwise the row is written through the user DAO's insert.
     */
    public static void updateUser(ZohoUser user) { if (user != null) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().insert(user); } }

    /**
     * Passes false to the DAO's cleared-user query, so the result depends on that query's filter.
     */
    public static List<ZohoUser> getActiveUsers() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAllClearedUserList(false); }

    /**
     * The flag is the user's default home screen.
     */
    /**
     * Stores whether the user's authenticators are synced to a watch; an unknown zuid changes
     * nothing.
     */
    public static void updateWearSync(String zuid, boolean enabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); ZohoUser user = findUserByZuid(zuid); if (user != null) { user.setWearOsTotpEnabled(enabled); updateUser(user); } }

    /**
     * Writes the given flag for the zuid through the DAO's setDefaultHomeScreen query.
     */
    public static void updateUserFlag(int flag, String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setDefaultHomeScreen(flag, zuid); }

    /**
     * Deletes the zuid's secrets first, then its groups.
     */
    public static void deleteUserData(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().deleteAllForZuid(zuid); database.tpaGroupDao().deleteAllForZuid(zuid); }

    /**
     * The stored user row for the zuid, or whatever the DAO returns when none exists.
     */
    public static ZohoUser findUserByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getUser(zuid); }

    /**
     * Passes the given zuid to the DAO's getAllUser query and returns its list.
     */
    public static List<ZohoUser> getOtherUsers(String firstUserZuid) { Intrinsics.checkNotNullParameter(firstUserZuid, "firstUserZuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAllUser(firstUserZuid); }

    /**
     * Reads the current user's zuid from the app's private shared preferences (mode 0), falling
     * back to "" when none is stored, then runs getOtherUsers with it.
     */
    public static List<ZohoUser> getOtherUsersForCurrentUser() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); return getOtherUsers(currentUserZuid != null ? currentUserZuid : ""); }

    /**
     * Writes the launch-sync data onto the user row with the given zuid; both arguments must be
     * non-null.
     */
    public static void saveLaunchSync(LaunchSync launchSync, String userZuid) {
        Intrinsics.checkNotNullParameter(launchSync, "launchSync");
        Intrinsics.checkNotNullParameter(userZuid, "userZuid");
        // Both checks come before the database is read, so a null argument fails before any query
        // runs.
        AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database);
        // The DAO updates the row in place; an unknown zuid matches no row.
        database.zohoUserDao().updateLaunchSync(launchSync, userZuid);
    }

    /**
     * Rewrites stored rows so they carry the given zuid, through the handler's updateZuid: groups,
     * group infos, watch authenticators, then secrets, group-modified and tpa-modified rows. The
     * default group id "100001" becomes the zuid with "100001" appended; findPrimaryTpaGroup
     * builds the same key, so both must change together.
     */
    public static void migrateUserData(String zuid) {
        // Only asserts the database is open; the rewrite itself runs in the handler.
        AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database);
        // Everything else in the rewrite, including its order, is done by the handler.
        LannoVoDBHandler.INSTANCE.updateZuid(zuid);
    }

    /**
     * True when either the tpa-modified table or the group-modified table holds at least one row
     * for the zuid; false only when both lookups return null.
     */
    public static boolean hasTpaData(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return !(database.tpaModifiedDao().getOnly1EntryForZuid(zuid) == null && database.groupModifiedDao().getOnly1EntryForZuid(zuid) == null); }

    /**
     * Despite the name, deletes every pending-notification row, for all users.
     */
    public static void clearTpaSettings() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.pendingNotificationDao().deleteAll(); }

    /**
     * Adds one group-modified row.
     */
    public static void saveTpaAuthItem(GroupModified item) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.groupModifiedDao().insert(item); }

    /**
     * The zuid's groups, or an empty list when the DAO returns null, so callers can iterate
     * without a null check.
     */
    public static List<TPAGroup> getGroupsForUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaGroupDao().getAll(zuid); return list == null ? new ArrayList<>() : list; }

    /**
     * Groups of the zuid with their secrets attached, returned as the DAO gives them, with no
     * empty-list fallback.
     */
    public static List<TPAGroupWithSecrets> getGroupsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getGroupWithSecretsForZuid(zuid); }

    /**
     * Groups of the zuid with their modified data, through the DAO's getGroupMithModifiedData
     * query.
     */
    public static List<GroupWithModifiedData> getGroupListByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getGroupMithModifiedData(zuid); }

    /**
     * The groups of the current user's zuid from preferences, or of "" when none is stored.
     */
    public static List<TPAGroupWithSecrets> getCurrentUserTpaGroups() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); return getGroupsByZuid(currentUserZuid != null ? currentUserZuid : ""); }

    /**
     * One secret belonging to the given group id, as the DAO's single-secret query picks it.
     */
    public static TPASecrets findTpaSecretByGroupId(String groupId) { Intrinsics.checkNotNullParameter(groupId, "groupId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getSingleSecretFromGroup(groupId); }

    /**
     * The secret of the user's zuid whose label is the email and whose app name is the app.
     */
    public static TPASecrets findTpaSecretByIds(String zuid, String email, String app) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return LannoVoDBHandler.INSTANCE.getTPAuthenticator(zuid, email, app); }

    /**
     * The key is the zuid with "100001" appended, e.g. zuid "123" gives "123100001"; it has to
     * match the id written by migrateUserData.
     */
    public static TPAGroup findPrimaryTpaGroup(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().get(zuid.concat("100001")); }

    /**
     * Adds one group row.
     */
    public static void saveTpaGroup(TPAGroup tpaGroup) { Intrinsics.checkNotNullParameter(tpaGroup, "tpaGroup"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaGroupDao().insert(tpaGroup); }

    /**
     * Passes the list of app ids to the DAO, which marks their secrets as added to the widget.
     */
    public static void markSecretsAddedToWidget(List appIds) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().markAddedToWidget(appIds); }

    /**
     * Sets the widget flag on the secrets of one group.
     */
    public static void updateGroupWidgetFlag(String groupId, boolean isAddedToWidget) { Intrinsics.checkNotNullParameter(groupId, "groupId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().setAddedToWidget(groupId, isAddedToWidget); }

    /**
     * The zuid's secrets, with a null DAO result turned into an empty list.
     */
    public static List<TPASecrets> getSecretsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaSecretsDao().getByZuid(zuid); return list == null ? new ArrayList<>() : list; }

    /**
     * The number of secrets stored for the current user's zuid, or for "" when none is stored.
     */
    public static int getCurrentUserFlag() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); String str = currentUserZuid != null ? currentUserZuid : ""; AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getSecretCount(str); }

    /**
     * Stores one user config row.
     */
    public static void saveTpaSetting(UserConfig setting) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.userConfigDao().insert(setting); }

    /**
     * The config row for the zuid, or whatever the DAO returns when none exists.
     */
    public static UserConfig findSettingByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.userConfigDao().getUserConfig(zuid); }

    /**
     * Same shape as getGroupsByZuid, but goes through the DAO's second query and turns a null
     * result into an empty list.
     */
    public static List<TPAGroupWithSecrets> takeGroupsForUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaGroupDao().getGroupWithSecretsForZuid2(zuid); return list == null ? new ArrayList<>() : list; }

    /**
     * Inserts the whole list in one DAO call; addBulkTPA goes through here.
     */
    public static void saveTpaSecrets(List tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().insertAll(tpaSecrets); }

    /**
     * The stored countries.
     */
    public static List<Country> getAllTpaItems() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.countryDao().getAll(); }

    /**
     * The stored languages.
     */
    public static List<Language> getAllLogEntries() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.languageDao().getAll(); }

    /**
     * Deletes by the secret's app id only, so any stored row with that app id is the one removed.
     */
    public static void deleteTpaSecret(TPASecrets tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().delete(tpaSecrets.getAppId()); }

    /**
     * The stored time zones.
     */
    public static List<TimeZone> getAllTpaGroups() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.timeZoneDao().getAll(); }

    /** One synced third-party app record of the user, or null when none is stored (the passphrase reminder asks). */
    public static TPAModified findSyncRecord(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaModifiedDao().getOnly1EntryForZuid(zuid); }

    /**
     * Looks up the tpa-modified row by app id.
     */
    public static TPAModified findAppByAppId(String appId) { Intrinsics.checkNotNullParameter(appId, "appId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaModifiedDao().getModifiedTPA(appId); }

    /**
     * Adds one pending-notification row.
     */
    public static void saveTpaConfig(PendingNotification config) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.pendingNotificationDao().insert(config); }

    /**
     * Every pending-notification row, for all users.
     */
    public static List<PendingNotification> getAllTpaConfigs() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.pendingNotificationDao().getAll(); }

    /**
     * The stored notification history (every NotificationData row), shown before any fetch and
     * when offline.
     */
    @SuppressWarnings("unchecked")
    public static List<NotificationData> getAllDeviceSecrets() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return (List<NotificationData>) androidx.room.util.DBUtil.performBlocking(database, true, false, new DatabaseQueryTask(23)); }

    /**
     * Adds one tpa-modified row; insertTpaModified comes through here.
     */
    public static void saveTpaApp(TPAModified app) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaModifiedDao().insert(app); }

    /** Records one pending TPA change; the migration callers' name for saveTpaApp. */
    public static void insertTpaModified(TPAModified tpaModified) { saveTpaApp(tpaModified); }

    /** Stores a whole list of migrated secrets in one insert. */
    public static void addBulkTPA(List<TPASecrets> tpaSecrets) { saveTpaSecrets(tpaSecrets); }

    /** Writes back an edited secret row, matched by its primary key. */
    public static void updateSecret(TPASecrets tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().update(tpaSecrets); }

    /**
     * Inserts one secret, unlike updateSecret, which writes back an existing row.
     */
    public static void saveTpaSecret(TPASecrets tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().insert(tpaSecrets); }

    /**
     * One secret of the zuid, as the DAO's single-secret query picks it.
     */
    public static TPASecrets findTpaSecretByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getSingleSecret(zuid); }

    /**
     * The secret row whose secret value matches the given string.
     */
    public static TPASecrets findTpaSecretBySecret(String secret) { Intrinsics.checkNotNullParameter(secret, "secret"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getTpaBySecret(secret); }

    /**
     * Looks the name up within the current user's groups, taking the zuid from shared preferences
     * ("" when none is stored), not from a parameter.
     */
    public static TPAGroup findTpaGroupByName(String groupName) { Intrinsics.checkNotNullParameter(groupName, "groupName"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); String str = currentUserZuid != null ? currentUserZuid : ""; return database.tpaGroupDao().getByName(str, groupName); }

    /**
     * One group of the zuid, as the DAO's single-group query picks it.
     */
    public static TPAGroup findTpaGroupByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getSingleGroup(zuid); }

    /**
     * Flushes the zuid's tpa-modified rows, then its group-modified rows; other tables are left
     * alone.
     */
    public static void deleteAppAndAuthByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaModifiedDao().flushAllTpaModified(zuid); database.groupModifiedDao().flushAllGroupModified(zuid); }

    /**
     * Writes the vault flag for the zuid with no blank check, unlike setUserVaultEnabled.
     */
    public static void setVaultEnabled(String zuid, boolean isVaultEnabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setVaultEnabled(zuid, isVaultEnabled); }

    /**
     * Maps the stored integer to three states: 1 gives TRUE, 0 gives FALSE, and no row or any
     * other value, e.g. 2, gives null.
     */
    public static Boolean getVaultEnabled(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); Integer valueOf = database.zohoUserDao().getVaultEnabled(zuid); if (valueOf != null && valueOf.intValue() == 1) { return Boolean.TRUE; } if (valueOf != null && valueOf.intValue() == 0) { return Boolean.FALSE; } return null; }

    /**
     * Sets the vault flag of every account on which the vault is allowed (the accounts whose flag
     * is set), e.g. false for all of them once the vault failed to start twice (VaultInitAction).
     */
    public void updateVaultForAllowedDcs(boolean isVaultEnabled) {
        // Reads all user rows once, then writes each match one at a time.
        for (ZohoUser user : getAllZohoUsers()) {
            // Only users whose stored flag is 1 are changed; users at 0 keep 0 even when true is
            // passed.
            if (user.isVaultEnabled() == 1) {
                // After a call with false, these users hold 0, so a later call finds none of them.
                setVaultEnabled(user.getZuid(), isVaultEnabled);
            }
        }
    }

    /**
     * Every user row as the DAO returns it, unsorted.
     */
    public static List<ZohoUser> getAllZohoUsers() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAll(); }

    /**
     * Only asserts the database is open; the sorted list comes from the handler's getAllUser.
     */
    public static List<ZohoUser> getAllZohoUsersSorted() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return LannoVoDBHandler.INSTANCE.getAllUser(); }

    /**
     * A blank zuid, e.g. "" or "  ", returns without writing, so no row is touched.
     */
    public static void setUserVaultEnabled(String zuid, boolean isVaultEnabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); if (Strings.isBlank(zuid)) return; AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setVaultEnabled(zuid, isVaultEnabled); }

    /**
     * A limit of 0 or more caps the list of sessions, so 0 gives none. Any negative limit
     * returns all sessions.
     */
    public static List<ActiveSessions> getSessions(int limit) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List<ActiveSessions> sessions = database.activeSessionDao().getAll(); if (limit > -1 && limit < sessions.size()) { return sessions.subList(0, limit); } return sessions; }

    /**
     * Clears an icon path whose SVG asset failed to load from the stored TPA secrets that hold it, as
     * the lists clear it on the shown secret, so they show the default icon without opening it again.
     * An instance member: callers reach it through INSTANCE.
     */
    public void updateIconPath(String iconPath) { Intrinsics.checkNotNullParameter(iconPath, "iconPath"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); TPASecretsDao dao = database.tpaSecretsDao(); for (TPASecrets secret : dao.getAll()) { if (iconPath.equals(secret.getIconPath())) { secret.setIconPath(""); dao.update(secret); } } }

}

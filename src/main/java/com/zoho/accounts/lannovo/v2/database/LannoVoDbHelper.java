package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.internal.Intrinsics;

import app.secret.TpaSecretHelper;
import app.db.query.Strings;
import app.paywall.HashUtils;

import config.DataCenterConfig;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;

import app.model2.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.Device;
import app.model2.SyncData;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import authenticator.WatchAuthenticator;

import app.model3.GroupModified;
import app.model3.PendingNotification;
import app.model3.TpaModified;
import app.model3.UserConfig;

import account.GroupEntity;
import account.TPAGroup;
import account.TPASecrets;

import java.util.ArrayList;
import java.util.List;

/**
 * Centralized database helper for the application.
 * Provides high-level methods for account, device, and TPA data management.
 */
public final class LannoVoDbHelper {

    /**
     * Set only by the static initializer below. Every method reads it through a local and passes
     * it to Intrinsics.checkNotNull, so a failed build surfaces as a NullPointerException at the
     * first call rather than here.
     */
    public static AppDatabase database;
    /**
     * Java runs static initializers in source order, so this instance exists before the static
     * block builds the database.
     */
    public static final LannoVoDbHelper INSTANCE = new LannoVoDbHelper();

    static {
        // The migrations chain contiguously from version 2 to version 32, each step's target being
        // the next step's source. A new step must continue the chain from 32 and be registered on
        // the builder below. The third argument does not follow the version order, so keep each
        // one with its pair and do not renumber it.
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

        // Builds the database only if the field is still null, so the migrations are registered
        // once per process.
        AppDatabase instance = LannoVoDbHelper.database;
        if (instance == null) {
            Context context = LannoVoApplication.appContext;
            androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(TpaSecretHelper.getAppContext(), AppDatabase.class, "lannovo.db");
            builder.allowMainThreadQueries();
            // Every migration object is registered here. A step created above but not added here
            // leaves a gap in the chain for databases at that version.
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
            // The result is stored in the shared field that all helper methods read.
            database = (AppDatabase) builder.build();
        }
    }

    /**
     * Takes a Session, not a Device, and writes through the session DAO, not the device DAO.
     */
    public static void insertDevice(Session device) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.sessionDao().insert(device); }

    public static List getAllDevices() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getAll(); }

    public static Device getLinkedDevice() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getLinkedDevice(); }

    /**
     * Clears the table before inserting, so the list replaces all stored devices. An empty list
     * leaves the table empty.
     */
    public static void replaceDevices(List device) { Intrinsics.checkNotNullParameter(device, "device"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); DeviceDao dao = database.deviceDao(); dao.clearAll(); dao = database.deviceDao(); dao.insertAll(device); }

    public static void saveAuthRecord(WatchAuthenticator auth) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.watchAuthenticatorDao().save(auth); }

    public static void replaceAuthRecord(WatchAuthenticator auth) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.watchAuthenticatorDao().replace(auth); }

    public static void deleteAuthenticatorsByUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.watchAuthenticatorDao().deleteByUser(zuid); }

    public static void deleteAuthenticatorsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.watchAuthenticatorDao().deleteByZuid(zuid); }

    public static List getAllAuthRecords() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.watchAuthenticatorDao().getAll(); }

    public static void saveAuthenticators(List authenticators) { Intrinsics.checkNotNullParameter(authenticators, "authenticators"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.watchAuthenticatorDao().insertAll(authenticators); }

    public static void saveDevice(AuthenticatorExternal device) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.externalAuthenticatorDao().insert(device); }

    public static boolean hasExternalAuthenticator(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.externalAuthenticatorDao().getByZuid(zuid) != null; }

    public static List getDevicesByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.externalAuthenticatorDao().getAllByZuid(zuid); }

    public static void clearDeviceFlag(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.externalAuthenticatorDao().updateFlag("1", zuid); }

    /**
     * A null user is ignored, and nothing is written.
     */
    public static void updateUser(ZohoUser user) { if (user != null) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().insert(user); } }

    public static List getActiveUsers() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getActiveUsers(); }

    public static void updateUserFlag(int flag, String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().updateFlag(flag, zuid); }

    /**
     * Removes the user's secrets first and then the user's groups. Other per-user tables are left
     * untouched.
     */
    public static void deleteUserData(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().deleteByZuid(zuid); database.tpaGroupDao().deleteByZuid(zuid); }

    public static ZohoUser findUserByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getByZuid(zuid); }

    public static List getOtherUsers(String firstUserZuid) { Intrinsics.checkNotNullParameter(firstUserZuid, "firstUserZuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getOtherUsers(firstUserZuid); }

    /**
     * Reads the current user's zuid from shared preferences, defaulting to "". A missing value is
     * also turned into "", so the query never receives null.
     */
    public static List getOtherUsersForCurrentUser() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); return getOtherUsers(currentUserZuid != null ? currentUserZuid : ""); }

    public static void saveLaunchSync(SyncData launchSync, String userZuid) {
        Intrinsics.checkNotNullParameter(launchSync, "launchSync");
        Intrinsics.checkNotNullParameter(userZuid, "userZuid");
        AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database);
        database.zohoUserDao().updateLaunchSync(launchSync, userZuid);
    }

    /**
     * A blank zuid makes this a no-op. setVaultEnabled has no such guard.
     */
    public static void setUserWidgetEnabled(String zuid, boolean isWidgetEnabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); if (Strings.isBlank(zuid)) return; AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setWidgetEnabled(zuid, isWidgetEnabled); }

    /**
     * Rewrites stored rows so they carry the given zuid. The order is groups, group entities,
     * authenticators, then secrets, group-modified and tpa-modified rows. The zuid is not
     * null-checked, so a null zuid would fail partway through, at the first concat, after earlier
     * tables have already been updated.
     */
    public static void migrateUserData(String zuid) {
        AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database);
        database.tpaGroupDao().migrateZuid(zuid);
        database.groupEntityDao().migrateZuid(zuid);
        // Re-insert every entity with its id prefixed by the given zuid
        for (GroupEntity entity : (List<GroupEntity>) database.groupEntityDao().getAll()) {
            database.groupEntityDao().insert(new GroupEntity(HashUtils.combine(zuid, entity.id), zuid, entity.value));
        }
        database.watchAuthenticatorDao().migrateZuid(zuid);
        // The id key is the zuid with "100001" appended. For example, zuid "123" gives
        // "123100001". findPrimaryTpaGroup builds the same key, so both must change together.
        database.tpaGroupDao().migrateIds(zuid.concat("100001"));
        database.tpaSecretsDao().migrateZuid(zuid);
        database.tpaSecretsDao().migrateIds(zuid.concat("100001"));
        database.groupModifiedDao().migrateZuid(zuid);
        database.groupModifiedDao().migrateIds(zuid.concat("100001"));
        database.tpaModifiedDao().migrateZuid(zuid);
        database.tpaModifiedDao().migrateIds(zuid.concat("100001"));
    }

    /**
     * True when either the tpa-modified table or the group-modified table has a row for the zuid.
     * False only when both have none.
     */
    public static boolean hasTpaData(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return !(database.tpaModifiedDao().getByZuid(zuid) == null && database.groupModifiedDao().getByZuid(zuid) == null); }

    /**
     * Empties the pending notification table.
     */
    public static void clearTpaSettings() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.pendingNotificationDao().clearAll(); }

    public static void saveTpaAuthItem(GroupModified item) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.groupModifiedDao().insert(item); }

    /**
     * A null result from the DAO becomes a new empty list, so callers never see null.
     * getGroupsByZuid and getGroupListByZuid return the DAO result unchanged.
     */
    public static List getGroupsForUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaGroupDao().getGroupsForUser(zuid); return list == null ? new ArrayList<>() : list; }

    public static List getGroupsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getGroupsByZuid(zuid); }

    public static List getGroupListByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getGroupListByZuid(zuid); }

    /**
     * Uses the current user's zuid from preferences, or "" when none is stored.
     */
    public static List getGroupListForCurrentUser() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); return getGroupListByZuid(currentUserZuid != null ? currentUserZuid : ""); }

    public static TPASecrets findTpaSecretByGroupId(String groupId) { Intrinsics.checkNotNullParameter(groupId, "groupId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getByGroupId(groupId); }

    public static TPASecrets findTpaSecretByIds(String appId, String groupId, String accountId) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getByIds(appId, groupId, accountId); }

    /**
     * Looks the group up by the zuid followed by "100001", the same key that migrateUserData
     * writes.
     */
    public static TPAGroup findPrimaryTpaGroup(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getById(zuid.concat("100001")); }

    /**
     * The DAO takes its arguments in a different order (date, state, id) than this method (id,
     * state, date).
     */
    public static void updateGroupState(String groupId, int state, String openedDate) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaGroupDao().updateState(openedDate, state, groupId); }

    public static void saveTpaGroup(TPAGroup tpaGroup) { Intrinsics.checkNotNullParameter(tpaGroup, "tpaGroup"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaGroupDao().insert(tpaGroup); }

    public static void markSecretsAddedToWidget(List appIds) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().markAddedToWidget(appIds); }

    public static void updateGroupWidgetFlag(String groupId, boolean isAddedToWidget) { Intrinsics.checkNotNullParameter(groupId, "groupId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().setAddedToWidget(groupId, isAddedToWidget); }

    /**
     * A null result becomes an empty list.
     */
    public static List getSecretsByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaSecretsDao().getAllByZuid(zuid); return list == null ? new ArrayList<>() : list; }

    /**
     * The flag query runs for the current user's zuid, or for "" when none is stored.
     */
    public static int getCurrentUserFlag() { Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); String str = currentUserZuid != null ? currentUserZuid : ""; AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getFlagForUser(str); }

    public static void saveTpaSetting(UserConfig setting) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.userConfigDao().insert(setting); }

    public static UserConfig findSettingByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.userConfigDao().getByZuid(zuid); }

    /**
     * A null result becomes an empty list.
     */
    public static List takeGroupsForUser(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); List list = database.tpaGroupDao().takeGroupsForUser(zuid); return list == null ? new ArrayList<>() : list; }

    public static void saveTpaSecrets(List tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().insertAll(tpaSecrets); }

    public static List getAllTpaItems() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaItemDao().getAll(); }

    public static void clearCachedTpaData() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.cacheDao().clearAll(); }

    public static List getAllCachedData() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.cacheDao().getAll(); }

    public static void deleteTpaSecret(TPASecrets tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().delete(tpaSecrets); }

    public static List getAllTpaGroups() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaListDao().getAll(); }

    public static TpaModified findAppByAppId(String appId) { Intrinsics.checkNotNullParameter(appId, "appId"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaModifiedDao().getByAppId(appId); }

    public static void saveTpaConfig(PendingNotification config) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.pendingNotificationDao().insert(config); }

    public static List getAllTpaConfigs() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.pendingNotificationDao().getAll(); }

    public static void saveTpaApp(TpaModified app) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaModifiedDao().insert(app); }

    public static void saveTpaSecret(TPASecrets tpaSecrets) { Intrinsics.checkNotNullParameter(tpaSecrets, "tpaSecrets"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().insert(tpaSecrets); }

    public static TPASecrets findTpaSecretByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getByZuid(zuid); }

    public static TPASecrets findTpaSecretBySecret(String secret) { Intrinsics.checkNotNullParameter(secret, "secret"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaSecretsDao().getBySecret(secret); }

    /**
     * The name lookup is scoped to the current user's zuid, or to "" when none is stored.
     */
    public static TPAGroup findTpaGroupByName(String groupName) { Intrinsics.checkNotNullParameter(groupName, "groupName"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); Context  context = LannoVoApplication.appContext; String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", ""); String str = currentUserZuid != null ? currentUserZuid : ""; return database.tpaGroupDao().getByName(groupName, str); }

    public static TPAGroup findTpaGroupByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.tpaGroupDao().getByZuid(zuid); }

    /**
     * Deletes the tpa-modified rows and then the group-modified rows for the zuid. After this,
     * hasTpaData returns false for it.
     */
    public static void deleteAppAndAuthByZuid(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaModifiedDao().deleteByZuid(zuid); database.groupModifiedDao().deleteByZuid(zuid); }

    public static void updateIconPath(String iconPath) { Intrinsics.checkNotNullParameter(iconPath, "iconPath"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.tpaSecretsDao().updateIconPath("", iconPath); }

    public static void setVaultEnabled(String zuid, boolean isVaultEnabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setVaultEnabled(zuid, isVaultEnabled); }

    /**
     * Stored 1 maps to TRUE and 0 maps to FALSE. No row, or any other stored value, gives null, so
     * callers must handle three states.
     */
    public static Boolean getVaultEnabled(String zuid) { Intrinsics.checkNotNullParameter(zuid, "zuid"); AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); Integer valueOf = database.zohoUserDao().getVaultEnabled(zuid); if (valueOf != null && valueOf.intValue() == 1) { return Boolean.TRUE; } if (valueOf != null && valueOf.intValue() == 0) { return Boolean.FALSE; } return null; }

    /**
     * Applies the flag to every user except those whose data center is listed in
     * DataCenterConfig.notAllowedDcs.
     */
    public static void updateVaultForAllowedDcs(boolean isVaultEnabled) { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().setVaultEnabledExcept(isVaultEnabled, DataCenterConfig.notAllowedDcs); }

    public static List getAllZohoUsers() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAll(); }

    public static List getAllZohoUsersSorted() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAllSortedByFirstName(); }

    public static List getAllUserZuids() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.zohoUserDao().getAllUserZuids(); }

    /**
     * A blank zuid makes this a no-op.
     */
    public static void setUserVaultEnabled(String zuid, boolean isVaultEnabled) { Intrinsics.checkNotNullParameter(zuid, "zuid"); if (Strings.isBlank(zuid)) return; AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); database.zohoUserDao().updateVaultFlag(zuid, isVaultEnabled); }

    /**
     * A limit of 0 or more is passed to the DAO, so 0 asks for zero sessions. Any negative limit
     * returns all sessions.
     */
    public static List getSessions(int limit) { AppDatabase  database = LannoVoDbHelper.database; if (limit > -1) { Intrinsics.checkNotNull(database); return database.sessionDao().getSessions(limit); } Intrinsics.checkNotNull(database); return database.sessionDao().getAllSessions(); }

    public static List getAllRecords() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.recordDao().getAllRecords(); }

    public static List getDeviceEntries() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getDeviceEntries(); }

    public static List getDeviceItems() { AppDatabase  database = LannoVoDbHelper.database; Intrinsics.checkNotNull(database); return database.deviceDao().getDeviceItems(); }

}

/*
 * Wires the Room database to its twenty tables and twenty DAOs. Each DAO is built on first request
 * through a lazy DaoFactory. During setup, Room calls the create and get overrides to obtain the
 * open delegate, the invalidation tracker, the migration lists and the type-converter
 * requirements. The table-name list appears twice, in the invalidation tracker and in
 * clearAllTables, and both must name the same tables so that change notifications and clearing
 * cover the same data. Once a connection is open, internalInit starts change tracking on it.
 */
package com.zoho.accounts.lannovo.v2.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl
import lannovo.schema.DatabaseSchemaDelegate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO holder wraps a DaoFactory given this database and a distinct index from 0 to 19.
     * Kotlin's lazy runs the factory at most once, synchronized by default, so every caller gets
     * the same instance. The pairing of index and holder is fixed here and must match what the
     * factory builds; if it doesn't, the cast in the matching getter throws ClassCastException.
     */
    private val externalAuthenticatorDaoLazy = lazy(DaoFactory(this, 1))
    private val userDaoLazy = lazy(DaoFactory(this, 2))
    private val deviceDaoLazy = lazy(DaoFactory(this, 3))
    private val activeSessionsDaoLazy = lazy(DaoFactory(this, 4))
    private val appsDaoLazy = lazy(DaoFactory(this, 5))
    private val countryDaoLazy = lazy(DaoFactory(this, 6))
    private val languageDaoLazy = lazy(DaoFactory(this, 7))
    private val timeZoneDaoLazy = lazy(DaoFactory(this, 8))
    private val recoveryMobileDaoLazy = lazy(DaoFactory(this, 9))
    private val pendingNotificationDaoLazy = lazy(DaoFactory(this, 10))
    private val userConfigDaoLazy = lazy(DaoFactory(this, 11))
    private val tpaGroupDaoLazy = lazy(DaoFactory(this, 12))
    private val tpaSecretsDaoLazy = lazy(DaoFactory(this, 13))
    private val tpaModifiedDaoLazy = lazy(DaoFactory(this, 14))
    private val groupModifiedDaoLazy = lazy(DaoFactory(this, 15))
    private val additionalGroupInfoDaoLazy = lazy(DaoFactory(this, 16))
    private val watchAuthenticatorDaoLazy = lazy(DaoFactory(this, 17))
    private val notificationDataDaoLazy = lazy(DaoFactory(this, 18))
    /**
     * The scorecard holder takes index 0 even though it is declared after the others; only the
     * index passed to DaoFactory decides what is built, not the order of declaration.
     */
    private val scorecardDaoLazy = lazy(DaoFactory(this, 0))
    private val postDaoLazy = lazy(DaoFactory(this, 19))

    /**
     * Room calls this while building the database and uses the returned delegate for schema
     * creation, validation and the open callbacks.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps tell Room there are no shadow tables and no views, so only the named
        // base tables are observed. A table left out of the vararg list would never notify
        // observers of its changes.
        val linkedHashMap = LinkedHashMap<String, String>()
        val linkedHashMap2 = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this,
            linkedHashMap,
            linkedHashMap2,
            "Post",
            "AuthenticatorExternal",
            "ZohoUser",
            "Device",
            "ActiveSessions",
            "ZohoApps",
            "Country",
            "Language",
            "TimeZone",
            "RecoveryMobile",
            "PendingNotification",
            "UserConfig",
            "TPAGroup",
            "TPASecrets",
            "TPAModified",
            "GroupModified",
            "AdditionalGroupInfo",
            "AuthenticatorForWatch",
            "NotificationData",
            "ScorecardResponse"
        )
    }

    /**
     * Returns no auto migrations, which matches the empty spec set from
     * getRequiredAutoMigrationSpecClasses, so no schema change is migrated automatically.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = ArrayList()

    /**
     * Each getter reads its lazy holder, which creates the DAO on the first call, and casts the
     * untyped value to the DAO interface.
     */
    override fun postDao(): PostDao = postDaoLazy.value as PostDao

    override fun authExternalDao(): AuthenticatorDao =
        externalAuthenticatorDaoLazy.value as AuthenticatorDao

    override fun zohoUserDao(): ZohoUserDao = userDaoLazy.value as ZohoUserDao

    override fun deviceDao(): DeviceDao = deviceDaoLazy.value as DeviceDao

    override fun activeSessionDao(): ActiveSessionDao = activeSessionsDaoLazy.value as ActiveSessionDao

    override fun zohoAppsDao(): ZohoAppsDao = appsDaoLazy.value as ZohoAppsDao

    override fun countryDao(): CountryDao = countryDaoLazy.value as CountryDao

    override fun languageDao(): LanguageDao = languageDaoLazy.value as LanguageDao

    override fun timeZoneDao(): TimeZoneDao = timeZoneDaoLazy.value as TimeZoneDao

    override fun recoveryMobilesDao(): RecoveryMobilesDao = recoveryMobileDaoLazy.value as RecoveryMobilesDao

    override fun pendingNotificationDao(): PendingNotificationDao =
        pendingNotificationDaoLazy.value as PendingNotificationDao

    override fun userConfigDao(): UserConfigDao = userConfigDaoLazy.value as UserConfigDao

    override fun tpaGroupDao(): TPAGroupDao = tpaGroupDaoLazy.value as TPAGroupDao

    override fun tpaSecretsDao(): TPASecretsDao = tpaSecretsDaoLazy.value as TPASecretsDao

    override fun tpaModifiedDao(): TPAModifiedDao = tpaModifiedDaoLazy.value as TPAModifiedDao

    override fun groupModifiedDao(): GroupModifiedDao = groupModifiedDaoLazy.value as GroupModifiedDao

    override fun additionalGroupInfoDao(): AdditionalGroupInfoDao =
        additionalGroupInfoDaoLazy.value as AdditionalGroupInfoDao

    override fun authenticatorForWatch(): AuthenticatorForWatchDao =
        watchAuthenticatorDaoLazy.value as AuthenticatorForWatchDao

    override fun userNotificationDao(): UserNotificationDao =
        notificationDataDaoLazy.value as UserNotificationDao

    override fun scorecardDao(): ScorecardDao = scorecardDaoLazy.value as ScorecardDao

    /**
     * Called from the open delegate's onOpen: starts the invalidation tracker on the opened
     * connection.
     */
    fun internalInit(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // Deletes every row from the twenty tables in one call. The false argument tells Room
        // there are no foreign keys, so it does not defer constraint checks while clearing. Keep
        // this list identical to the one in createInvalidationTracker.
        super.performClear(
            false,
            "Post",
            "AuthenticatorExternal",
            "ZohoUser",
            "Device",
            "ActiveSessions",
            "ZohoApps",
            "Country",
            "Language",
            "TimeZone",
            "RecoveryMobile",
            "PendingNotification",
            "UserConfig",
            "TPAGroup",
            "TPASecrets",
            "TPAModified",
            "GroupModified",
            "AdditionalGroupInfo",
            "AuthenticatorForWatch",
            "NotificationData",
            "ScorecardResponse"
        )
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Room checks this map when the database is built. Every DAO is listed with no converters
        // except ScorecardDao, whose required converter classes are read from
        // ScorecardDao_Impl.requiredConverters. A new DAO needs its own entry here.
        val linkedHashMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        linkedHashMap[PostDao::class] = emptyList()
        linkedHashMap[AuthenticatorDao::class] = emptyList()
        linkedHashMap[ZohoUserDao::class] = emptyList()
        linkedHashMap[DeviceDao::class] = emptyList()
        linkedHashMap[ActiveSessionDao::class] = emptyList()
        linkedHashMap[ZohoAppsDao::class] = emptyList()
        linkedHashMap[CountryDao::class] = emptyList()
        linkedHashMap[LanguageDao::class] = emptyList()
        linkedHashMap[TimeZoneDao::class] = emptyList()
        linkedHashMap[RecoveryMobilesDao::class] = emptyList()
        linkedHashMap[PendingNotificationDao::class] = emptyList()
        linkedHashMap[UserConfigDao::class] = emptyList()
        linkedHashMap[TPAGroupDao::class] = emptyList()
        linkedHashMap[TPASecretsDao::class] = emptyList()
        linkedHashMap[TPAModifiedDao::class] = emptyList()
        linkedHashMap[GroupModifiedDao::class] = emptyList()
        linkedHashMap[AdditionalGroupInfoDao::class] = emptyList()
        linkedHashMap[AuthenticatorForWatchDao::class] = emptyList()
        linkedHashMap[UserNotificationDao::class] = emptyList()
        linkedHashMap[ScorecardDao::class] =
            ScorecardDao_Impl.requiredConverters
        return linkedHashMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Empty, in step with createAutoMigrations, because no auto migration needs a spec class.
        return LinkedHashSet()
    }

}

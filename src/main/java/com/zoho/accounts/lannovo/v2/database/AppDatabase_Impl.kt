package com.zoho.accounts.lannovo.v2.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl
import factory.InitializerFactory
import lannovo.schema.DatabaseSchemaDelegate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {

    init {
        lazy(InitializerFactory(this, 4))
    }

    /**
     * Each DAO is built on first access and then reused. The integer picks which DAO DaoFactory
     * creates, so it must stay paired with the getter that casts the value.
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
     * Index 0 is used here, so the factory indices do not follow the declaration order.
     */
    private val scorecardDaoLazy = lazy(DaoFactory(this, 0))

    /**
     * Schema creation, validation and open hooks come from this delegate rather than from this
     * class.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val linkedHashMap = LinkedHashMap<String, String>()
        val linkedHashMap2 = LinkedHashMap<String, Set<String>>()
        // Table names passed here are the ones whose writes notify observers. A table missing from
        // this list never triggers invalidation for queries that read it. The two maps are left
        // empty, so no view-to-table or shadow-table mappings exist.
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
     * No auto-migrations are declared, so this always returns an empty list and schema changes
     * rely on the open delegate.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = ArrayList()

    /**
     * The cast ties this getter to the factory index on countryDaoLazy. A mismatched index fails
     * with ClassCastException on first call, not at construction.
     */
    override fun countryDao(): CountryDao = countryDaoLazy.value as CountryDao

    override fun watchAuthenticatorDao(): WatchAuthenticatorDao = watchAuthenticatorDaoLazy.value as WatchAuthenticatorDao

    override fun externalAuthenticatorDao(): ExternalAuthenticatorDao =
        externalAuthenticatorDaoLazy.value as ExternalAuthenticatorDao

    override fun additionalGroupInfoDao(): AdditionalGroupInfoDao =
        additionalGroupInfoDaoLazy.value as AdditionalGroupInfoDao

    override fun timeZoneDao(): TimeZoneDao = timeZoneDaoLazy.value as TimeZoneDao

    override fun appsDao(): AppsDao = appsDaoLazy.value as AppsDao

    override fun groupModifiedDao(): GroupModifiedDao = groupModifiedDaoLazy.value as GroupModifiedDao

    override fun recoveryMobileDao(): RecoveryMobileDao = recoveryMobileDaoLazy.value as RecoveryMobileDao

    override fun notificationDataDao(): NotificationDataDao = notificationDataDaoLazy.value as NotificationDataDao

    override fun tpaGroupDao(): TpaGroupDao = tpaGroupDaoLazy.value as TpaGroupDao

    override fun userConfigDao(): UserConfigDao = userConfigDaoLazy.value as UserConfigDao

    override fun scorecardDao(): ScorecardDao = scorecardDaoLazy.value as ScorecardDao

    override fun pendingNotificationDao(): PendingNotificationDao =
        pendingNotificationDaoLazy.value as PendingNotificationDao

    override fun userDao(): UserDao = userDaoLazy.value as UserDao

    override fun tpaModifiedDao(): TpaModifiedDao = tpaModifiedDaoLazy.value as TpaModifiedDao

    override fun deviceDao(): DeviceDao = deviceDaoLazy.value as DeviceDao

    override fun tpaSecretsDao(): TpaSecretsDao = tpaSecretsDaoLazy.value as TpaSecretsDao

    override fun languageDao(): LanguageDao = languageDaoLazy.value as LanguageDao

    override fun activeSessionsDao(): ActiveSessionsDao = activeSessionsDaoLazy.value as ActiveSessionsDao

    /**
     * Every DAO type is listed, and only ScorecardDao reports type converters it needs. A new DAO
     * that uses converters must be added here, or Room will not supply them.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val linkedHashMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        linkedHashMap[PostDao::class] = emptyList()
        linkedHashMap[ExternalAuthenticatorDao::class] = emptyList()
        linkedHashMap[UserDao::class] = emptyList()
        linkedHashMap[DeviceDao::class] = emptyList()
        linkedHashMap[ActiveSessionsDao::class] = emptyList()
        linkedHashMap[AppsDao::class] = emptyList()
        linkedHashMap[CountryDao::class] = emptyList()
        linkedHashMap[LanguageDao::class] = emptyList()
        linkedHashMap[TimeZoneDao::class] = emptyList()
        linkedHashMap[RecoveryMobileDao::class] = emptyList()
        linkedHashMap[PendingNotificationDao::class] = emptyList()
        linkedHashMap[UserConfigDao::class] = emptyList()
        linkedHashMap[TpaGroupDao::class] = emptyList()
        linkedHashMap[TpaSecretsDao::class] = emptyList()
        linkedHashMap[TpaModifiedDao::class] = emptyList()
        linkedHashMap[GroupModifiedDao::class] = emptyList()
        linkedHashMap[AdditionalGroupInfoDao::class] = emptyList()
        linkedHashMap[WatchAuthenticatorDao::class] = emptyList()
        linkedHashMap[NotificationDataDao::class] = emptyList()
        linkedHashMap[ScorecardDao::class] =
            ScorecardDao_Impl.getRequiredConverters()
        return linkedHashMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

}

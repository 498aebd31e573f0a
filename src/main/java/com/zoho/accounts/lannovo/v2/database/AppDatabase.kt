package com.zoho.accounts.lannovo.v2.database

import androidx.room.RoomDatabase
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao

/**
 * Main app database (lannovo.db); each accessor returns one DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun postDao(): PostDao

    abstract fun authExternalDao(): AuthenticatorDao

    abstract fun zohoUserDao(): ZohoUserDao

    abstract fun deviceDao(): DeviceDao

    abstract fun activeSessionDao(): ActiveSessionDao

    abstract fun zohoAppsDao(): ZohoAppsDao

    abstract fun countryDao(): CountryDao

    abstract fun languageDao(): LanguageDao

    abstract fun timeZoneDao(): TimeZoneDao

    abstract fun recoveryMobilesDao(): RecoveryMobilesDao

    abstract fun pendingNotificationDao(): PendingNotificationDao

    abstract fun userConfigDao(): UserConfigDao

    abstract fun tpaGroupDao(): TPAGroupDao

    abstract fun tpaSecretsDao(): TPASecretsDao

    abstract fun tpaModifiedDao(): TPAModifiedDao

    abstract fun groupModifiedDao(): GroupModifiedDao

    abstract fun additionalGroupInfoDao(): AdditionalGroupInfoDao

    abstract fun authenticatorForWatch(): AuthenticatorForWatchDao

    abstract fun userNotificationDao(): UserNotificationDao

    abstract fun scorecardDao(): ScorecardDao

    private val notificationDaoHolder: DaoHolderNine by lazy { DaoHolderNine(this) }

    /**
     * The NotificationData table's DAO: its insert adapter (InsertionAdapter kind 9) on this
     * database; UserDaoAction kind 9 inserts a fetched page through it.
     */
    fun notificationDao(): DaoHolderNine = notificationDaoHolder

    fun getDaoHolderNine(): DaoHolderNine = notificationDao()

    private val externalAuthenticatorDao: ExternalAuthenticatorDao by lazy { ExternalAuthenticatorDao(this) }

    /**
     * The AuthenticatorExternal rows read by zuid and sync code (ExternalAuthenticatorDao), as the
     * TPA migration reads its queued authenticators.
     */
    fun dao(): ExternalAuthenticatorDao = externalAuthenticatorDao
}

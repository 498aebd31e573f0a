package com.zoho.accounts.lannovo.v2.database

import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao
import persistence.DatabaseRoot

/**
 * Main app database; each accessor returns one DAO.
 */
abstract class AppDatabase : DatabaseRoot() {
    abstract fun getAuthDao(): AuthDao

    abstract fun getAccountDao(): AccountDao

    abstract fun getTokenDao(): TokenDao

    abstract fun getSessionDao(): SessionDao

    abstract fun getSettingsDao(): SettingsDao

    abstract fun getNotificationDao(): NotificationDao

    abstract fun getOrgDao(): OrgDao

    abstract fun getContactDao(): ContactDao

    abstract fun getDeviceDao(): DeviceDao

    abstract fun getLogDao(): LogDao

    abstract fun getPasswordDao(): PasswordDao

    abstract fun getScorecardDao(): ScorecardDao

    abstract fun getSecurityDao(): SecurityDao

    abstract fun getBackupDao(): BackupDao

    abstract fun getPushDao(): PushDao

    abstract fun getVaultDao(): VaultDao

    /**
     * The return type is ModifiedTimeDao. GCMService uses it only to reach its database for a
     * blocking query.
     */
    abstract fun getAppLockDao(): ModifiedTimeDao

    abstract fun getCacheDao(): CacheDao

    abstract fun getConfigDao(): ConfigDao
}

/*
 * Gives Room one upgrade step for each version pair the SDK database can be found at. Every step
 * is an instance of RecreateTables, so all steps do the same work and differ only in the version
 * pair Room matches them by. Room chains steps from the installed version up to the current one
 * and runs them in order. No step reads the old rows, so which path Room picks does not change the
 * result.
 */
package app.zennonix.init

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The version steps DatabaseLoader adds to the SDK database (ZennonixDB, version 10). The code
 * keeps no SQL for the older schemas, and this database only caches what the SDK has not sent yet
 * (events, crashes, non-fatals, feedback) with the device, user and token rows it registers again
 * when they are missing; so each step drops the SDK's tables and creates them again as the current
 * schema (ZennonixDB_Impl's createAllTables), and the cache starts empty after an upgrade.
 */
internal object Migrations {

    @JvmField
    val MIGRATION_1_2: Migration = RecreateTables(1, 2)

    /**
     * The direct step from 1 the other copy's graph (ZennonixCoreGraph) names with the two above.
     */
    @JvmField
    val MIGRATION_1_3: Migration = RecreateTables(1, 3)

    /**
     * Together with MIGRATION_1_2 and MIGRATION_1_3, this gives version 1 two paths to version 3;
     * both end with the same empty tables.
     */
    @JvmField
    val MIGRATION_2_3: Migration = RecreateTables(2, 3)

    /**
     * As an example, a device on version 4 opening version 10 runs this step and the five after
     * it, each dropping and rebuilding the same fourteen tables.
     */
    @JvmField
    val MIGRATION_3_4: Migration = RecreateTables(3, 4)

    @JvmField
    val MIGRATION_4_5: Migration = RecreateTables(4, 5)

    @JvmField
    val MIGRATION_5_6: Migration = RecreateTables(5, 6)

    @JvmField
    val MIGRATION_6_7: Migration = RecreateTables(6, 7)

    @JvmField
    val MIGRATION_7_8: Migration = RecreateTables(7, 8)

    @JvmField
    val MIGRATION_8_9: Migration = RecreateTables(8, 9)

    /**
     * The last step ends at version 10; a newer schema needs a new step here, or Room has no path
     * to it.
     */
    @JvmField
    val MIGRATION_9_10: Migration = RecreateTables(9, 10)

    /**
     * One step from startVersion to endVersion: the SDK's tables dropped and created again.
     */
    private class RecreateTables(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        // Room runs this inside its migration transaction and then checks the tables against the
        // schema it expects, so each CREATE below must match that schema column for column or
        // opening the database fails.
        override fun migrate(db: SupportSQLiteDatabase) {
            // The drops come first because CREATE TABLE IF NOT EXISTS does nothing when an older
            // table of the same name survives. IF EXISTS lets a version that never had a table
            // pass.
            db.execSQL("DROP TABLE IF EXISTS `crash_stats`")
            db.execSQL("DROP TABLE IF EXISTS `nonfatal_stats`")
            db.execSQL("DROP TABLE IF EXISTS `EngagementStats`")
            db.execSQL("DROP TABLE IF EXISTS `ZennonixUserInfo`")
            db.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`")
            db.execSQL("DROP TABLE IF EXISTS `PropertyInfo`")
            db.execSQL("DROP TABLE IF EXISTS `UpdateInfo`")
            db.execSQL("DROP TABLE IF EXISTS `ZennonixDeviceInfo`")
            db.execSQL("DROP TABLE IF EXISTS `ZennonixJwtInfo`")
            // CrashStats and NonFatalStats are dropped and created apart from crash_stats and
            // nonfatal_stats; both pairs exist in the rebuilt schema.
            db.execSQL("DROP TABLE IF EXISTS `CrashStats`")
            db.execSQL("DROP TABLE IF EXISTS `NonFatalStats`")
            db.execSQL("DROP TABLE IF EXISTS `ANRStats`")
            db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`")
            db.execSQL("DROP TABLE IF EXISTS `PNStats`")
            // crash_stats keeps crashJson NOT NULL and has no retry columns, unlike CrashStats
            // further down.
            db.execSQL("CREATE TABLE IF NOT EXISTS `crash_stats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `nonfatal_stats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
            // retryCount and both attempt timestamps are NOT NULL with no default, so every insert
            // into EngagementStats has to supply them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `PropertyInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propertyJson` TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateJson` TEXT NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixDeviceInfo` (`uuid` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `appVersionCode` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `serviceProviderName` TEXT NOT NULL, `timezoneDisplayId` TEXT NOT NULL, `totalRam` TEXT NOT NULL, `totalRom` TEXT NOT NULL, `height` TEXT NOT NULL, `width` TEXT NOT NULL, `zennonixVersionId` TEXT NOT NULL, `zennonixReleaseId` TEXT NOT NULL, `aaId` TEXT NOT NULL, `apId` TEXT NOT NULL, `zennonixMapId` TEXT NOT NULL, `rsaKey` TEXT NOT NULL, `pid` TEXT NOT NULL, `frameworkId` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `zennonixAppVersionId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL)")
            // ZennonixJwtInfo is keyed by mappedDeviceId rather than by an autoincrement rowId, so
            // it holds one token row per mapped device id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))")
            // Here crashJson may be NULL, so a reader of CrashStats has to handle a missing report
            // body.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
            // These ANRStats columns are the ones AnrStatsDao.findByIds reads by name; anrJson may
            // be NULL and is read back as null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
            // feedbackRowId links an attachment to its feedback row, but no foreign key is
            // declared, so SQLite does not remove attachments along with their feedback.
            db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
            // In PNStats, rowId is the first column and there is no userRowId, unlike the other
            // stats tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
        }
    }
}

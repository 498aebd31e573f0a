/*
 * Supplies the vault database's schema to Room's open helper as a RoomOpenHelper.Delegate, with
 * every table's CREATE statement kept in one array. A new database file gets each of those tables
 * plus Room's master row holding the identity hash. Dropping derives each table name from the same
 * array, so adding, renaming or removing a table there changes both creation and dropping at once.
 * Each open hands the SQLite handle to the VaultDatabase given at construction. Before a
 * migration, Room's FTS sync triggers are removed.
 */
package app.schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.sdk.vault.db.VaultDatabase;

/**
 * The vault database's schema, for its open helper (VaultDatabase_Impl.createOpenHelper): the
 * tables its DAOs read and write, with the columns their SQL names and the keys their update and
 * delete statements match on. Enums are stored as the codes VaultEnumConverters gives, secure
 * values as the text CacheDao writes.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /** The identity RoomOpenHelper checks on opening; the first of the two it is given. */
    private static final String IDENTITY_HASH = "925767df95a817bbbea5accaba4534e5";

    /**
     * Each entry must begin with "CREATE TABLE IF NOT EXISTS `name`", because dropAllTables cuts
     * the name out of that prefix. No entry declares a FOREIGN KEY, so array order is only the
     * creation order and has no dependency rule. Composite keys decide what counts as a duplicate.
     * For example, secret_url_table keys on (secretId, urlIndex), so one secret holds many URLs
     * but only one per index. historic_secret_data_table keys on (fieldHistoryId, timestamp)
     * rather than on secretId.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `secrets_table` (`secretId` INTEGER NOT NULL, `classification` TEXT NOT NULL, `isShared` INTEGER NOT NULL, `sharingDirection` TEXT NOT NULL, `sharingLevel` INTEGER NOT NULL, `isAccessControlConfiguredForSecret` INTEGER NOT NULL, `isPARRestrictedAccessForMe` INTEGER NOT NULL, `requestStatus` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `secretTypeId` INTEGER NOT NULL, `logoIdentifier` TEXT, `isAutoLogin` INTEGER NOT NULL, `isAutoSubmit` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `creationTimeDate` INTEGER, `lastModifiedTime` INTEGER NOT NULL, `policyId` INTEGER, `checkOutTimeOutInMinutes` INTEGER, `accessRequestId` INTEGER, `passkeyDump` TEXT, `totp` TEXT, `isTrashed` INTEGER NOT NULL, `secretNote` TEXT, `checkOutAccessValidityDate` INTEGER, `encryptedSecretName` TEXT, `encryptedSecretDescription` TEXT, `encryptedUrls` TEXT, `encryptedTags` TEXT, `ownerEmailId` TEXT, `ownerName` TEXT, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `fresh_secrets_entry` (`secretId` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `current_filter_fresh_secrets_entry` (`secretId` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `search_fresh_secrets_entry` (`secretId` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `secret_url_table` (`secretId` INTEGER NOT NULL, `urlIndex` INTEGER NOT NULL, `rootUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`, `urlIndex`))",
            "CREATE TABLE IF NOT EXISTS `secret_data_table` (`secretId` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `secureValue` TEXT, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`, `fieldName`))",
            "CREATE TABLE IF NOT EXISTS `historic_secret_data_table` (`fieldHistoryId` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `secretId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `secureValue` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`fieldHistoryId`, `timestamp`))",
            "CREATE TABLE IF NOT EXISTS `custom_column_field_table` (`id` TEXT NOT NULL, `secretId` INTEGER NOT NULL, `columnIndex` INTEGER NOT NULL, `label` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `secureValue` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`, `id`))",
            "CREATE TABLE IF NOT EXISTS `file_info_table` (`secretId` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `expiryDate` TEXT NOT NULL, `fieldName` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`fileId`))",
            "CREATE TABLE IF NOT EXISTS `secret_tags_table` (`secretId` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`, `tagName`))",
            "CREATE TABLE IF NOT EXISTS `chamber_table` (`chamberId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `chamberOwnerId` INTEGER NOT NULL, `isNotSharable` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `accessLevel` INTEGER, `sharingDirection` TEXT NOT NULL, `secretCount` INTEGER NOT NULL, `sortName` TEXT NOT NULL, `nestedName` TEXT NOT NULL, `nestedChamberId` TEXT NOT NULL, `chamberLevel` INTEGER, `isHaveSubChamber` INTEGER NOT NULL, `parentChamberId` INTEGER, PRIMARY KEY(`chamberId`))",
            "CREATE TABLE IF NOT EXISTS `fresh_chambers_entry` (`chamberId` INTEGER NOT NULL, PRIMARY KEY(`chamberId`))",
            "CREATE TABLE IF NOT EXISTS `search_fresh_chambers_entry` (`chamberId` INTEGER NOT NULL, PRIMARY KEY(`chamberId`))",
            "CREATE TABLE IF NOT EXISTS `current_filter_fresh_chambers_entry` (`chamberId` INTEGER NOT NULL, PRIMARY KEY(`chamberId`))",
            "CREATE TABLE IF NOT EXISTS `chambers_expand_status_entry` (`chamberIdInExpandStatusEntry` INTEGER NOT NULL, `expandStatus` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`chamberIdInExpandStatusEntry`))",
            "CREATE TABLE IF NOT EXISTS `chambers_expand_status_for_search_entry` (`chamberIdInExpandStatusEntry` INTEGER NOT NULL, `expandStatus` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`chamberIdInExpandStatusEntry`))",
            "CREATE TABLE IF NOT EXISTS `chamber_secret_mapping` (`chamberId` INTEGER NOT NULL, `secretId` INTEGER NOT NULL, PRIMARY KEY(`chamberId`, `secretId`))",
            "CREATE TABLE IF NOT EXISTS `chamber_fresh_secrets_entry` (`secretId` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `chamber_hierarchy_table` (`chamberId` INTEGER NOT NULL, `parentChamberId` INTEGER NOT NULL, `levelDiff` INTEGER NOT NULL, PRIMARY KEY(`chamberId`, `parentChamberId`))",
            "CREATE TABLE IF NOT EXISTS `recently_used_secrets_entry` (`secretId` INTEGER NOT NULL, `lastUsedTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `most_used_secrets_entry` (`secretId` INTEGER NOT NULL, `usageRank` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `password_policy_table` (`passwordPolicyId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `minimumLength` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `numberOfSpecialCharacters` INTEGER NOT NULL, `isEnforceStartWithAlphabet` INTEGER NOT NULL, `isEnforceMixedCase` INTEGER NOT NULL, `isEnforceNumeric` INTEGER NOT NULL, `isEnforceSpecialCharacters` INTEGER NOT NULL, `charactersNotAllowed` TEXT NOT NULL, `policyDescription` TEXT NOT NULL, `policyName` TEXT NOT NULL, `passwordAge` INTEGER NOT NULL, PRIMARY KEY(`passwordPolicyId`))",
            "CREATE TABLE IF NOT EXISTS `secret_type_table` (`secretTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isInternal` INTEGER NOT NULL, PRIMARY KEY(`secretTypeId`))",
            "CREATE TABLE IF NOT EXISTS `secret_type_fields_table` (`secretTypeId` INTEGER NOT NULL, `fieldIndex` INTEGER NOT NULL, `fieldName` TEXT NOT NULL, `label` TEXT NOT NULL, `fieldType` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isPii` INTEGER NOT NULL, `isMandatory` INTEGER NOT NULL, PRIMARY KEY(`secretTypeId`, `fieldIndex`))",
            "CREATE TABLE IF NOT EXISTS `websites_table` (`websiteId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `logoUrl` TEXT, `loginUrl` TEXT NOT NULL, PRIMARY KEY(`websiteId`))",
            "CREATE TABLE IF NOT EXISTS `web_urls_table` (`websiteId` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`websiteId`, `url`))",
            "CREATE TABLE IF NOT EXISTS `access_requests_table` (`requestId` INTEGER NOT NULL, PRIMARY KEY(`requestId`))",
            "CREATE TABLE IF NOT EXISTS `fresh_access_requests_entry` (`requestId` INTEGER NOT NULL, PRIMARY KEY(`requestId`))",
            "CREATE TABLE IF NOT EXISTS `current_filter_fresh_access_requests_entry` (`requestId` INTEGER NOT NULL, PRIMARY KEY(`requestId`))",
            "CREATE TABLE IF NOT EXISTS `offline_favourites_table` (`secretId` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `offline_audits_table` (`operatedOnId` INTEGER NOT NULL, `operatedOnName` TEXT NOT NULL, `operationType` TEXT NOT NULL, `reason` TEXT, `remarks` TEXT, `scope` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`operatedOnId`, `operatedOnName`, `operationType`, `timeStamp`))",
            "CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `zuid` INTEGER, `name` TEXT NOT NULL, `emailId` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `sharingLevel` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `user_role_entry_table` (`userId` INTEGER NOT NULL, `role` TEXT NOT NULL, PRIMARY KEY(`userId`, `role`))",
            "CREATE TABLE IF NOT EXISTS `user_group_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `userCount` INTEGER NOT NULL, `sharingLevel` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `generated_password_history` (`timeStamp` INTEGER NOT NULL, `generatedPassword` TEXT NOT NULL, PRIMARY KEY(`timeStamp`))",
            "CREATE TABLE IF NOT EXISTS `password_name_cache` (`secretId` INTEGER NOT NULL, `secretName` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `password_description_cache` (`secretId` INTEGER NOT NULL, `description` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
            "CREATE TABLE IF NOT EXISTS `passkey_table` (`secretId` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `credId` TEXT NOT NULL, `algorithm` INTEGER NOT NULL, `uid` TEXT NOT NULL, `rpid` TEXT NOT NULL, `username` TEXT NOT NULL, `secureCredPrivateKey` TEXT, `passkeyCreationTime` INTEGER NOT NULL, `lastUsedTimeMs` INTEGER NOT NULL, PRIMARY KEY(`secretId`))",
    };

    /**
     * Set once in the constructor and used only by onOpen.
     */
    private final VaultDatabase database;

    /**
     * The version 1 handed to the Delegate is the schema version Room records and compares on
     * later opens.
     */
    public SchemaCallback(VaultDatabase database) {
        // No migrations are known for this schema: this is its first version.
        super(1);
        // Held so onOpen can forward each opened handle.
        this.database = database;
    }

    /**
     * Runs on a database that has no tables yet. The data tables are created first, then Room's
     * bookkeeping table and its row, so the identity hash is stored alongside the schema it
     * describes.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Statements run in array order. Because of IF NOT EXISTS, a table that is already present
        // is left with its existing columns and rows rather than causing a failure.
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
        // This table is not in TABLES, so dropAllTables never removes it and the stored identity
        // row outlives a drop.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the hash that Room reads back on later opens. INSERT OR REPLACE
        // overwrites that row instead of failing on its primary key when the statement runs again.
        // The hash is a constant spliced between single quotes as a SQL literal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    /**
     * Drops every table listed in TABLES, each with IF EXISTS, so a table that is already gone
     * does not stop the rest. Room's master table is not touched.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Worked example: in "CREATE TABLE IF NOT EXISTS `fresh_secrets_entry` (...", the first
        // backtick is at index 27. The next backtick follows the name, and the +1 keeps it, giving
        // "`fresh_secrets_entry`" with its quotes.
        for (String sql : TABLES) {
            // "CREATE TABLE IF NOT EXISTS `name` (..." names the table between its first two backticks.
            int start = sql.indexOf('`');
            // The backticks stay in the name so it is quoted in the DROP statement. An entry with
            // no backtick would make indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException.
            db.execSQL("DROP TABLE IF EXISTS " + sql.substring(start, sql.indexOf('`', start + 1) + 1));
        }
    }

    /**
     * Left empty, so nothing runs here after createAllTables beyond what Room does on its own.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Room runs the builder's callbacks (DbStateVersionCallback) itself.
    }

    /**
     * Called on every open, including the first open after createAllTables.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Forwards the raw SupportSQLiteDatabase, not a DAO, to the database object that owns this
        // delegate.
        database.onSchemaOpened(db);
    }

    /**
     * Runs before Room applies migration steps to an existing file.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper drops the triggers it creates to keep FTS tables in sync, so that no such
        // trigger remains while migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(db);
    }
}

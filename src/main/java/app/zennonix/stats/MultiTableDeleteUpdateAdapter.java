/*
 * Binds entity fields into Room delete and update statements for many tables, with one table and
 * operation per instance chosen by variant. createQuery returns the SQL for the variant, and bind
 * fills its placeholders from an entity cast to the class that variant expects, so both switches
 * must stay in step case by case. Room's EntityDeletionOrUpdateAdapter supplies the flow: it
 * acquires the compiled statement, calls bind for each entity, runs executeUpdateDelete and
 * returns the number of changed rows. DELETE variants bind only the key columns; UPDATE variants
 * bind every column and then the key again for the WHERE clause.
 */
package app.zennonix.stats;

import app.cache.sync.UserInfo;
import app.network.AttachmentEntity;
import app.network.FeedbackData;
import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry;
import com.zoho.sdk.vault.db.ChamberHierarchy;
import com.zoho.sdk.vault.db.ChamberSecretMapping;
import com.zoho.sdk.vault.db.ChambersExpandStatusEntry;
import com.zoho.sdk.vault.db.ChambersExpandStatusForSearchEntry;
import com.zoho.sdk.vault.db.CurrentFilterFreshChambersEntry;
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.FreshChambersEntry;
import com.zoho.sdk.vault.db.FreshChambersEntryForSearch;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Which entity class each variant takes: 0 AnrStats, 1 CrashStats, 2 NonFatalStats, 3 and 4
 * AttachmentEntity, 5 and 6 FeedbackData, 7 UserInfo, 8 Chamber and 23 CustomColumnField. Each of
 * the other vault classes takes two variants, a delete followed by an update, ending with 28 and
 * the default on FreshChambersEntryForSearch.
 */
public final class MultiTableDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects which table and statement this adapter handles.
    public final int variant;

    /**
     * The variant is fixed for the life of the adapter, and because the shared-statement base
     * class caches the compiled statement, one instance can serve only one query.
     */
    public MultiTableDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Placeholders are numbered from 1 in the order they appear in createQuery's SQL for the same
     * variant. Passing an entity of a different class than the variant expects fails with
     * ClassCastException before anything is bound.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                // ANRStats update: ten SET values, then the key. For an entity with rowId 7, index
                // 4 and index 11 both get 7, so the row with rowId 7 is rewritten and keeps its
                // key.
                AnrStats anrStats = (AnrStats) entity;
                statement.bindLong(1, anrStats.deviceRowId);
                statement.bindLong(2, anrStats.userRowId);
                statement.bindLong(3, anrStats.timeStamp);
                statement.bindLong(4, anrStats.rowId);
                String anrJson = anrStats.json;
                // A null string goes through bindNull, so the column gets SQL NULL instead of a
                // bound text value.
                if (anrJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, anrJson);
                }
                statement.bindLong(6, anrStats.syncFailedCounter);
                statement.bindLong(7, anrStats.sessionStartTime);
                statement.bindLong(8, anrStats.retryCount);
                statement.bindLong(9, anrStats.firstAttemptTimestamp);
                statement.bindLong(10, anrStats.lastAttemptTimestamp);
                statement.bindLong(11, anrStats.rowId);
                break;
            case 1:
                // CrashStats has no timeStamp column, so every index after userRowId sits one
                // lower than in the ANR case, and the key lands at 3 and again at 10.
                CrashStats crashStats = (CrashStats) entity;
                statement.bindLong(1, crashStats.deviceRowId);
                statement.bindLong(2, crashStats.userRowId);
                statement.bindLong(3, crashStats.rowId);
                String crashJson = crashStats.crashJson;
                if (crashJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, crashJson);
                }
                statement.bindLong(5, crashStats.syncFailedCounter);
                statement.bindLong(6, crashStats.sessionStartTime);
                statement.bindLong(7, crashStats.retryCount);
                statement.bindLong(8, crashStats.firstAttemptTimestamp);
                statement.bindLong(9, crashStats.lastAttemptTimestamp);
                statement.bindLong(10, crashStats.rowId);
                break;
            case 2:
                // NonFatalStats takes sessionId where ANR takes timeStamp, so its layout and its
                // eleven placeholders match case 0.
                NonFatalStats nonFatalStats = (NonFatalStats) entity;
                statement.bindLong(1, nonFatalStats.deviceRowId);
                statement.bindLong(2, nonFatalStats.userRowId);
                statement.bindLong(3, nonFatalStats.sessionId);
                statement.bindLong(4, nonFatalStats.rowId);
                String nonFatalJson = nonFatalStats.nonFatalJson;
                if (nonFatalJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, nonFatalJson);
                }
                statement.bindLong(6, nonFatalStats.syncFailedCounter);
                statement.bindLong(7, nonFatalStats.sessionStartTime);
                statement.bindLong(8, nonFatalStats.retryCount);
                statement.bindLong(9, nonFatalStats.firstAttemptTimestamp);
                statement.bindLong(10, nonFatalStats.lastAttemptTimestamp);
                statement.bindLong(11, nonFatalStats.rowId);
                break;
            case 3:
                // A delete binds only the key, here rowId at index 1.
                statement.bindLong(1, ((AttachmentEntity) entity).rowId);
                break;
            case 4:
                AttachmentEntity attachmentEntity = (AttachmentEntity) entity;
                statement.bindLong(1, attachmentEntity.feedbackRowId);
                statement.bindLong(2, attachmentEntity.rowId);
                String fileUri = attachmentEntity.fileUri;
                if (fileUri == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fileUri);
                }
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false.
                statement.bindLong(4, attachmentEntity.isLogFile ? 1L : 0L);
                statement.bindLong(5, attachmentEntity.isDiagnosticsFile ? 1L : 0L);
                statement.bindLong(6, attachmentEntity.isImageFile ? 1L : 0L);
                statement.bindLong(7, attachmentEntity.syncFailedCounter);
                statement.bindLong(8, attachmentEntity.rowId);
                break;
            case 5:
                statement.bindLong(1, ((FeedbackData) entity).rowId);
                break;
            case 6:
                // Feedback update with eight placeholders: rowId is bound at 3 in SET and at 8 in
                // WHERE; feedbackId is an ordinary column and takes no part in the match.
                FeedbackData feedbackData = (FeedbackData) entity;
                statement.bindLong(1, feedbackData.deviceRowId);
                statement.bindLong(2, feedbackData.userRowId);
                statement.bindLong(3, feedbackData.rowId);
                statement.bindLong(4, feedbackData.feedbackId);
                String feedInfoJson = feedbackData.feedInfoJson;
                if (feedInfoJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, feedInfoJson);
                }
                String guestMam = feedbackData.guestMam;
                if (guestMam == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, guestMam);
                }
                statement.bindLong(7, feedbackData.syncFailedCounter);
                statement.bindLong(8, feedbackData.rowId);
                break;
            case 7:
                // User info update: rowId sits at index 4 in SET and again at 11 in WHERE. The
                // field fromOldSdk fills the column spelled fromOldSDK, which SQLite matches
                // because column names are case-insensitive.
                UserInfo userInfo = (UserInfo) entity;
                String userId = userInfo.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String appVersionId = userInfo.appVersionId;
                if (appVersionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appVersionId);
                }
                statement.bindLong(3, userInfo.isCurrent ? 1L : 0L);
                statement.bindLong(4, userInfo.rowId);
                String zennonixUserId = userInfo.zennonixUserId;
                if (zennonixUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, zennonixUserId);
                }
                String orgId = userInfo.orgId;
                if (orgId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, orgId);
                }
                String zennonixOrgId = userInfo.zennonixOrgId;
                if (zennonixOrgId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, zennonixOrgId);
                }
                statement.bindLong(8, userInfo.fromOldSdk ? 1L : 0L);
                statement.bindLong(9, userInfo.isCustomerTracked ? 1L : 0L);
                String userProperties = userInfo.userProperties;
                if (userProperties == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userProperties);
                }
                statement.bindLong(11, userInfo.rowId);
                break;
            case 8:
                statement.bindLong(1, ((Chamber) entity).getChamberId());
                break;
            case 9:
                statement.bindLong(1, ((ChamberFreshSecretsEntry) entity).getSecretId());
                break;
            case 10:
                // The table's only column is its key, so the update sets secretId to the value it
                // already has: with secretId 42 the statement reads SET secretId = 42 WHERE
                // secretId = 42 and leaves the row as it was.
                ChamberFreshSecretsEntry chamberFreshSecretsEntry = (ChamberFreshSecretsEntry) entity;
                statement.bindLong(1, chamberFreshSecretsEntry.getSecretId());
                statement.bindLong(2, chamberFreshSecretsEntry.getSecretId());
                break;
            case 11:
                // Hierarchy rows are keyed by the pair chamberId and parentChamberId, so the
                // delete removes only the row that matches both values, not every row of that
                // chamber.
                ChamberHierarchy chamberHierarchy = (ChamberHierarchy) entity;
                statement.bindLong(1, chamberHierarchy.getChamberId());
                statement.bindLong(2, chamberHierarchy.getParentChamberId());
                break;
            case 12:
                ChamberHierarchy chamberHierarchy2 = (ChamberHierarchy) entity;
                statement.bindLong(1, chamberHierarchy2.getChamberId());
                statement.bindLong(2, chamberHierarchy2.getParentChamberId());
                // levelDiff is the only non-key column; indexes 4 and 5 repeat the composite key
                // to find the row, while 1 and 2 write the same key back.
                statement.bindLong(3, chamberHierarchy2.getLevelDiff());
                statement.bindLong(4, chamberHierarchy2.getChamberId());
                statement.bindLong(5, chamberHierarchy2.getParentChamberId());
                break;
            case 13:
                ChamberSecretMapping chamberSecretMapping = (ChamberSecretMapping) entity;
                statement.bindLong(1, chamberSecretMapping.getChamberId());
                statement.bindLong(2, chamberSecretMapping.getSecretId());
                break;
            case 14:
                ChamberSecretMapping chamberSecretMapping2 = (ChamberSecretMapping) entity;
                // Same composite-key pattern as the hierarchy update: chamberId and secretId go to
                // 1 and 2 in SET, then again to 3 and 4 in WHERE.
                statement.bindLong(1, chamberSecretMapping2.getChamberId());
                statement.bindLong(2, chamberSecretMapping2.getSecretId());
                statement.bindLong(3, chamberSecretMapping2.getChamberId());
                statement.bindLong(4, chamberSecretMapping2.getSecretId());
                break;
            case 15:
                statement.bindLong(1, ((ChambersExpandStatusEntry) entity).getChamberId());
                break;
            case 16:
                ChambersExpandStatusEntry chambersExpandStatusEntry = (ChambersExpandStatusEntry) entity;
                // getChamberId fills the column chamberIdInExpandStatusEntry, both as the new
                // value at 1 and as the match at 4; isHidden is stored as 1 or 0.
                statement.bindLong(1, chambersExpandStatusEntry.getChamberId());
                statement.bindLong(2, chambersExpandStatusEntry.getExpandStatus());
                statement.bindLong(3, chambersExpandStatusEntry.isHidden() ? 1L : 0L);
                statement.bindLong(4, chambersExpandStatusEntry.getChamberId());
                break;
            case 17:
                statement.bindLong(1, ((ChambersExpandStatusForSearchEntry) entity).getChamberId());
                break;
            case 18:
                ChambersExpandStatusForSearchEntry chambersExpandStatusForSearchEntry = (ChambersExpandStatusForSearchEntry) entity;
                // The search-time expand table has the same columns as the regular one, so its
                // binding mirrors case 16.
                statement.bindLong(1, chambersExpandStatusForSearchEntry.getChamberId());
                statement.bindLong(2, chambersExpandStatusForSearchEntry.getExpandStatus());
                statement.bindLong(3, chambersExpandStatusForSearchEntry.isHidden() ? 1L : 0L);
                statement.bindLong(4, chambersExpandStatusForSearchEntry.getChamberId());
                break;
            case 19:
                statement.bindLong(1, ((CurrentFilterFreshChambersEntry) entity).getChamberId());
                break;
            case 20:
                CurrentFilterFreshChambersEntry currentFilterFreshChambersEntry = (CurrentFilterFreshChambersEntry) entity;
                // Another key-only table: chamberId is bound for both SET and WHERE.
                statement.bindLong(1, currentFilterFreshChambersEntry.getChamberId());
                statement.bindLong(2, currentFilterFreshChambersEntry.getChamberId());
                break;
            case 21:
                statement.bindLong(1, ((CurrentFilterFreshSecretsEntry) entity).getSecretId());
                break;
            case 22:
                CurrentFilterFreshSecretsEntry currentFilterFreshSecretsEntry = (CurrentFilterFreshSecretsEntry) entity;
                statement.bindLong(1, currentFilterFreshSecretsEntry.getSecretId());
                statement.bindLong(2, currentFilterFreshSecretsEntry.getSecretId());
                break;
            case 23:
                CustomColumnField customColumnField = (CustomColumnField) entity;
                statement.bindLong(1, customColumnField.getSecretId());
                // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting such a
                // field matches no row.
                if (customColumnField.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, customColumnField.getId());
                }
                break;
            case 24:
                statement.bindLong(1, ((FileInfo) entity).getFileId());
                break;
            case 25:
                // File info update: fileName, expiryDate and fieldName may each be null, and
                // fileId is bound at 2 in SET and at 8 in WHERE.
                FileInfo fileInfo = (FileInfo) entity;
                statement.bindLong(1, fileInfo.getSecretId());
                statement.bindLong(2, fileInfo.getFileId());
                if (fileInfo.getFileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fileInfo.getFileName());
                }
                statement.bindLong(4, fileInfo.getFileSize());
                if (fileInfo.getExpiryDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, fileInfo.getExpiryDate());
                }
                if (fileInfo.getFieldName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fileInfo.getFieldName());
                }
                statement.bindLong(7, fileInfo.getLastModifiedTime());
                statement.bindLong(8, fileInfo.getFileId());
                break;
            case 26:
                statement.bindLong(1, ((FreshChambersEntry) entity).getChamberId());
                break;
            case 27:
                FreshChambersEntry freshChambersEntry = (FreshChambersEntry) entity;
                statement.bindLong(1, freshChambersEntry.getChamberId());
                statement.bindLong(2, freshChambersEntry.getChamberId());
                break;
            case 28:
                statement.bindLong(1, ((FreshChambersEntryForSearch) entity).getChamberId());
                break;
            default:
                // Variant 29 and any other unlisted value land here and expect a
                // FreshChambersEntryForSearch, writing its key back to itself as in case 27.
                FreshChambersEntryForSearch freshChambersEntryForSearch = (FreshChambersEntryForSearch) entity;
                statement.bindLong(1, freshChambersEntryForSearch.getChamberId());
                statement.bindLong(2, freshChambersEntryForSearch.getChamberId());
                break;
        }
    }

    /**
     * Returns fixed SQL for the variant. Room compiles it when a statement is first acquired and
     * reuses the result, so the text must not change while the adapter is alive.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // OR ABORT: if the update breaks a constraint, SQLite undoes this statement's
                // changes and raises an error, while earlier statements in the same transaction
                // stay in place. Variants 0 to 7 use it.
                return "UPDATE OR ABORT `ANRStats` SET `deviceRowId` = ?,`userRowId` = ?,`timeStamp` = ?,`rowId` = ?,`anrJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 1:
                return "UPDATE OR ABORT `CrashStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`crashJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 2:
                return "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 3:
                return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
            case 4:
                return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
            case 5:
                return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
            case 6:
                return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
            case 7:
                return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`zennonixUserId` = ?,`orgId` = ?,`zennonixOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?";
            case 8:
                return "DELETE FROM `chamber_table` WHERE `chamberId` = ?";
            case 9:
                return "DELETE FROM `chamber_fresh_secrets_entry` WHERE `secretId` = ?";
            case 10:
                // OR IGNORE: a row whose update would break a uniqueness, NOT NULL or CHECK
                // constraint is skipped without an error and the statement goes on. Every
                // chamber-side update from here on uses it.
                return "UPDATE OR IGNORE `chamber_fresh_secrets_entry` SET `secretId` = ? WHERE `secretId` = ?";
            case 11:
                return "DELETE FROM `chamber_hierarchy_table` WHERE `chamberId` = ? AND `parentChamberId` = ?";
            case 12:
                return "UPDATE OR IGNORE `chamber_hierarchy_table` SET `chamberId` = ?,`parentChamberId` = ?,`levelDiff` = ? WHERE `chamberId` = ? AND `parentChamberId` = ?";
            case 13:
                return "DELETE FROM `chamber_secret_mapping` WHERE `chamberId` = ? AND `secretId` = ?";
            case 14:
                return "UPDATE OR IGNORE `chamber_secret_mapping` SET `chamberId` = ?,`secretId` = ? WHERE `chamberId` = ? AND `secretId` = ?";
            case 15:
                return "DELETE FROM `chambers_expand_status_entry` WHERE `chamberIdInExpandStatusEntry` = ?";
            case 16:
                return "UPDATE OR IGNORE `chambers_expand_status_entry` SET `chamberIdInExpandStatusEntry` = ?,`expandStatus` = ?,`isHidden` = ? WHERE `chamberIdInExpandStatusEntry` = ?";
            case 17:
                return "DELETE FROM `chambers_expand_status_for_search_entry` WHERE `chamberIdInExpandStatusEntry` = ?";
            case 18:
                return "UPDATE OR IGNORE `chambers_expand_status_for_search_entry` SET `chamberIdInExpandStatusEntry` = ?,`expandStatus` = ?,`isHidden` = ? WHERE `chamberIdInExpandStatusEntry` = ?";
            case 19:
                return "DELETE FROM `current_filter_fresh_chambers_entry` WHERE `chamberId` = ?";
            case 20:
                return "UPDATE OR IGNORE `current_filter_fresh_chambers_entry` SET `chamberId` = ? WHERE `chamberId` = ?";
            case 21:
                return "DELETE FROM `current_filter_fresh_secrets_entry` WHERE `secretId` = ?";
            case 22:
                return "UPDATE OR IGNORE `current_filter_fresh_secrets_entry` SET `secretId` = ? WHERE `secretId` = ?";
            case 23:
                // The delete matches on both secretId and id, which is why bind case 23 fills two
                // placeholders.
                return "DELETE FROM `custom_column_field_table` WHERE `secretId` = ? AND `id` = ?";
            case 24:
                return "DELETE FROM `file_info_table` WHERE `fileId` = ?";
            case 25:
                return "UPDATE OR IGNORE `file_info_table` SET `secretId` = ?,`fileId` = ?,`fileName` = ?,`fileSize` = ?,`expiryDate` = ?,`fieldName` = ?,`lastModifiedTime` = ? WHERE `fileId` = ?";
            case 26:
                return "DELETE FROM `fresh_chambers_entry` WHERE `chamberId` = ?";
            case 27:
                return "UPDATE OR IGNORE `fresh_chambers_entry` SET `chamberId` = ? WHERE `chamberId` = ?";
            case 28:
                return "DELETE FROM `search_fresh_chambers_entry` WHERE `chamberId` = ?";
            default:
                // Shared by variant 29 and every unlisted value, matching the default branch of
                // bind.
                return "UPDATE OR IGNORE `search_fresh_chambers_entry` SET `chamberId` = ? WHERE `chamberId` = ?";
        }
    }
}

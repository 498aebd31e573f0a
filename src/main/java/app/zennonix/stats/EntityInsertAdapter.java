/*
 * Supplies Room's EntityInsertionAdapter with the INSERT statement and the column binding for one
 * of thirty statement variants, picked by the tableId given at construction. Room takes the SQL
 * from createQuery and then calls bind once per entity it inserts. The placeholder order in each
 * createQuery string must therefore match the bind indexes in the bind case with the same number.
 * Cases 0 to 6 abort on conflicts and turn a rowId of 0 into NULL. Cases 7 to 28 come in REPLACE
 * and IGNORE pairs over the same entity, and the default case covers the most-used-secrets table.
 */
package app.zennonix.stats;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry;
import com.zoho.sdk.vault.db.ChamberHierarchy;
import com.zoho.sdk.vault.db.ChamberSecretMapping;
import com.zoho.sdk.vault.db.ChambersExpandStatusEntry;
import com.zoho.sdk.vault.db.ChambersExpandStatusForSearchEntry;
import com.zoho.sdk.vault.db.CurrentFilterFreshChambersEntry;
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.FreshChambersEntry;
import com.zoho.sdk.vault.db.FreshChambersEntryForSearch;
import com.zoho.sdk.vault.db.FreshSecretsEntry;
import com.zoho.sdk.vault.db.MostUsedSecretsEntry;

import app.zennonix.stats.AnrStats;
import app.zennonix.stats.CrashStats;
import app.zennonix.stats.NonFatalStats;
import app.cache.sync.UserInfo;
import app.handler.PNStats;
import app.network.AttachmentEntity;
import app.network.FeedbackData;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed per adapter and read by both createQuery and bind; 0 to 28 pick a specific case, and
     * any other value, negative ones included, falls to the most-used-secrets default.
     */
    public final int tableId;

    public EntityInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.tableId = i;
    }

    @Override
    public final String createQuery() {
        // The returned string depends only on tableId, so one adapter always inserts into one
        // table with one conflict rule.
        switch (this.tableId) {
            case 0:
                // OR ABORT makes a constraint conflict fail the statement with an error instead of
                // overwriting. nullif(?, 0) turns a bound rowId of 0 into NULL, which for an
                // integer primary key lets SQLite assign the next id, while a rowId of 7 is
                // inserted as 7.
                return "INSERT OR ABORT INTO `ANRStats` (`deviceRowId`,`userRowId`,`timeStamp`,`rowId`,`anrJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                // Nine columns, one fewer than ANRStats because there is no timeStamp, so rowId
                // and its nullif sit at placeholder 3 here.
                return "INSERT OR ABORT INTO `CrashStats` (`deviceRowId`,`userRowId`,`rowId`,`crashJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            case 2:
                // sessionId takes the third position, which pushes rowId to placeholder 4, as in
                // ANRStats.
                return "INSERT OR ABORT INTO `NonFatalStats` (`deviceRowId`,`userRowId`,`sessionId`,`rowId`,`nonFatalJson`,`syncFailedCounter`,`sessionStartTime`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            case 3:
                // The three boolean flags go into integer columns; bind writes 1 for true and 0
                // for false.
                return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
            case 4:
                // Both text columns, feedInfoJson and guestMam, can receive NULL from bind.
                return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
            case 5:
                // rowId is the fourth column here, after userId, appVersionId and isCurrent, so
                // the nullif wraps placeholder 4.
                return "INSERT OR ABORT INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            case 6:
                // rowId leads this column list, so the nullif wraps the first placeholder.
                return "INSERT OR ABORT INTO `PNStats` (`rowId`,`deviceRowId`,`isAnon`,`status`,`timeStamp`,`notificationId`,`syncFailedCounter`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 7:
                // OR REPLACE deletes any row that collides on a unique key and inserts the new
                // one. The IGNORE twin below keeps the existing row and skips the new one, and
                // bind treats both cases the same.
                return "INSERT OR REPLACE INTO `chamber_fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 8:
                return "INSERT OR IGNORE INTO `chamber_fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 9:
                // Three integer columns, with the same REPLACE and IGNORE pairing as the cases
                // above.
                return "INSERT OR REPLACE INTO `chamber_hierarchy_table` (`chamberId`,`parentChamberId`,`levelDiff`) VALUES (?,?,?)";
            case 10:
                return "INSERT OR IGNORE INTO `chamber_hierarchy_table` (`chamberId`,`parentChamberId`,`levelDiff`) VALUES (?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `chamber_secret_mapping` (`chamberId`,`secretId`) VALUES (?,?)";
            case 12:
                return "INSERT OR IGNORE INTO `chamber_secret_mapping` (`chamberId`,`secretId`) VALUES (?,?)";
            case 13:
                // The key column is chamberIdInExpandStatusEntry, and bind fills it from
                // getChamberId.
                return "INSERT OR REPLACE INTO `chambers_expand_status_entry` (`chamberIdInExpandStatusEntry`,`expandStatus`,`isHidden`) VALUES (?,?,?)";
            case 14:
                return "INSERT OR IGNORE INTO `chambers_expand_status_entry` (`chamberIdInExpandStatusEntry`,`expandStatus`,`isHidden`) VALUES (?,?,?)";
            case 15:
                // Same columns as the expand-status table above, but written to its separate
                // search table.
                return "INSERT OR REPLACE INTO `chambers_expand_status_for_search_entry` (`chamberIdInExpandStatusEntry`,`expandStatus`,`isHidden`) VALUES (?,?,?)";
            case 16:
                return "INSERT OR IGNORE INTO `chambers_expand_status_for_search_entry` (`chamberIdInExpandStatusEntry`,`expandStatus`,`isHidden`) VALUES (?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `current_filter_fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 18:
                return "INSERT OR IGNORE INTO `current_filter_fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 19:
                return "INSERT OR REPLACE INTO `current_filter_fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 20:
                return "INSERT OR IGNORE INTO `current_filter_fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 21:
                // Seven columns, three of them text that may be NULL: fileName, expiryDate and
                // fieldName.
                return "INSERT OR REPLACE INTO `file_info_table` (`secretId`,`fileId`,`fileName`,`fileSize`,`expiryDate`,`fieldName`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR IGNORE INTO `file_info_table` (`secretId`,`fileId`,`fileName`,`fileSize`,`expiryDate`,`fieldName`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 24:
                return "INSERT OR IGNORE INTO `fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 25:
                return "INSERT OR REPLACE INTO `search_fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 26:
                return "INSERT OR IGNORE INTO `search_fresh_chambers_entry` (`chamberId`) VALUES (?)";
            case 27:
                return "INSERT OR REPLACE INTO `fresh_secrets_entry` (`secretId`) VALUES (?)";
            case 28:
                return "INSERT OR IGNORE INTO `fresh_secrets_entry` (`secretId`) VALUES (?)";
            default:
                // Reached for tableId 29 and for any value outside 0 to 28; this table has no
                // IGNORE variant here.
                return "INSERT OR REPLACE INTO `most_used_secrets_entry` (`secretId`,`usageRank`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Each case casts obj to the entity type its matching createQuery case inserts, so a
        // tableId paired with the wrong entity fails with ClassCastException before anything is
        // bound.
        switch (this.tableId) {
            case 0:
                AnrStats anrStats = (AnrStats) obj;
                // Indexes follow the ANRStats column list, from 1 for deviceRowId through 10 for
                // lastAttemptTimestamp.
                sqlStatement.bindLong(1, anrStats.deviceRowId);
                sqlStatement.bindLong(2, anrStats.userRowId);
                sqlStatement.bindLong(3, anrStats.timeStamp);
                // A rowId of 0 is bound here as plain 0; the nullif in the SQL, not this code,
                // turns it into NULL.
                sqlStatement.bindLong(4, anrStats.rowId);
                String str = anrStats.json;
                // A null string goes through bindNull, because Android's bindString rejects a null
                // value.
                if (str == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str);
                }
                sqlStatement.bindLong(6, anrStats.syncFailedCounter);
                sqlStatement.bindLong(7, anrStats.sessionStartTime);
                sqlStatement.bindLong(8, anrStats.retryCount);
                sqlStatement.bindLong(9, anrStats.firstAttemptTimestamp);
                sqlStatement.bindLong(10, anrStats.lastAttemptTimestamp);
                break;
            case 1:
                CrashStats crashStats = (CrashStats) obj;
                sqlStatement.bindLong(1, crashStats.deviceRowId);
                sqlStatement.bindLong(2, crashStats.userRowId);
                // Index 3 is rowId here because CrashStats has no timestamp column before it.
                sqlStatement.bindLong(3, crashStats.rowId);
                String str2 = crashStats.crashJson;
                if (str2 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, str2);
                }
                sqlStatement.bindLong(5, crashStats.syncFailedCounter);
                sqlStatement.bindLong(6, crashStats.sessionStartTime);
                sqlStatement.bindLong(7, crashStats.retryCount);
                sqlStatement.bindLong(8, crashStats.firstAttemptTimestamp);
                sqlStatement.bindLong(9, crashStats.lastAttemptTimestamp);
                break;
            case 2:
                NonFatalStats nonFatalStats = (NonFatalStats) obj;
                sqlStatement.bindLong(1, nonFatalStats.deviceRowId);
                sqlStatement.bindLong(2, nonFatalStats.userRowId);
                // sessionId is bound as a long at index 3, which shifts rowId to index 4.
                sqlStatement.bindLong(3, nonFatalStats.sessionId);
                sqlStatement.bindLong(4, nonFatalStats.rowId);
                String str3 = nonFatalStats.nonFatalJson;
                if (str3 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str3);
                }
                sqlStatement.bindLong(6, nonFatalStats.syncFailedCounter);
                sqlStatement.bindLong(7, nonFatalStats.sessionStartTime);
                sqlStatement.bindLong(8, nonFatalStats.retryCount);
                sqlStatement.bindLong(9, nonFatalStats.firstAttemptTimestamp);
                sqlStatement.bindLong(10, nonFatalStats.lastAttemptTimestamp);
                break;
            case 3:
                AttachmentEntity attachmentEntity = (AttachmentEntity) obj;
                sqlStatement.bindLong(1, attachmentEntity.feedbackRowId);
                sqlStatement.bindLong(2, attachmentEntity.rowId);
                String str4 = attachmentEntity.fileUri;
                if (str4 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str4);
                }
                // Booleans are written as 1 or 0 to fill the integer flag columns.
                sqlStatement.bindLong(4, attachmentEntity.isLogFile ? 1L : 0L);
                sqlStatement.bindLong(5, attachmentEntity.isDiagnosticsFile ? 1L : 0L);
                sqlStatement.bindLong(6, attachmentEntity.isImageFile ? 1L : 0L);
                sqlStatement.bindLong(7, attachmentEntity.syncFailedCounter);
                break;
            case 4:
                FeedbackData feedbackData = (FeedbackData) obj;
                sqlStatement.bindLong(1, feedbackData.deviceRowId);
                sqlStatement.bindLong(2, feedbackData.userRowId);
                // rowId at index 3 lines up with nullif(?, 0) in the FeedbackEntity insert;
                // feedbackId follows at 4.
                sqlStatement.bindLong(3, feedbackData.rowId);
                sqlStatement.bindLong(4, feedbackData.feedbackId);
                String str5 = feedbackData.feedInfoJson;
                if (str5 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str5);
                }
                // A null guestMam is stored as NULL, not as an empty string.
                String str6 = feedbackData.guestMam;
                if (str6 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, str6);
                }
                sqlStatement.bindLong(7, feedbackData.syncFailedCounter);
                break;
            case 5:
                // Ten values: six nullable strings, three booleans written as 1 or 0, and rowId at
                // index 4 under nullif.
                UserInfo userInfo = (UserInfo) obj;
                String str7 = userInfo.userId;
                if (str7 == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str7);
                }
                String str8 = userInfo.appVersionId;
                if (str8 == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, str8);
                }
                sqlStatement.bindLong(3, userInfo.isCurrent ? 1L : 0L);
                sqlStatement.bindLong(4, userInfo.rowId);
                String str9 = userInfo.zennonixUserId;
                if (str9 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str9);
                }
                String str10 = userInfo.orgId;
                if (str10 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, str10);
                }
                String str11 = userInfo.zennonixOrgId;
                if (str11 == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, str11);
                }
                // Binding is by position, so only the index has to match the column list, not the
                // field name.
                sqlStatement.bindLong(8, userInfo.fromOldSdk ? 1L : 0L);
                sqlStatement.bindLong(9, userInfo.isCustomerTracked ? 1L : 0L);
                String str12 = userInfo.userProperties;
                if (str12 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, str12);
                }
                break;
            case 6:
                PNStats pNStats = (PNStats) obj;
                // rowId is bound first because it leads the PNStats column list.
                sqlStatement.bindLong(1, pNStats.rowId);
                sqlStatement.bindLong(2, pNStats.deviceRowId);
                sqlStatement.bindLong(3, pNStats.isAnon ? 1L : 0L);
                sqlStatement.bindLong(4, pNStats.status);
                sqlStatement.bindLong(5, pNStats.timeStamp);
                sqlStatement.bindLong(6, pNStats.notificationId);
                sqlStatement.bindLong(7, pNStats.syncFailedCounter);
                break;
            case 7:
                // Cases 7 and 8 bind the same way; only the conflict clause in createQuery
                // differs.
                ChamberFreshSecretsEntry chamberFreshSecretsEntry = (ChamberFreshSecretsEntry) obj;
                sqlStatement.bindLong(1, chamberFreshSecretsEntry.getSecretId());
                break;
            case 8:
                ChamberFreshSecretsEntry chamberFreshSecretsEntry2 = (ChamberFreshSecretsEntry) obj;
                sqlStatement.bindLong(1, chamberFreshSecretsEntry2.getSecretId());
                break;
            case 9:
                ChamberHierarchy chamberHierarchy = (ChamberHierarchy) obj;
                // Three longs in column order: chamberId, parentChamberId, levelDiff.
                sqlStatement.bindLong(1, chamberHierarchy.getChamberId());
                sqlStatement.bindLong(2, chamberHierarchy.getParentChamberId());
                sqlStatement.bindLong(3, chamberHierarchy.getLevelDiff());
                break;
            case 10:
                ChamberHierarchy chamberHierarchy2 = (ChamberHierarchy) obj;
                sqlStatement.bindLong(1, chamberHierarchy2.getChamberId());
                sqlStatement.bindLong(2, chamberHierarchy2.getParentChamberId());
                sqlStatement.bindLong(3, chamberHierarchy2.getLevelDiff());
                break;
            case 11:
                ChamberSecretMapping chamberSecretMapping = (ChamberSecretMapping) obj;
                sqlStatement.bindLong(1, chamberSecretMapping.getChamberId());
                sqlStatement.bindLong(2, chamberSecretMapping.getSecretId());
                break;
            case 12:
                ChamberSecretMapping chamberSecretMapping2 = (ChamberSecretMapping) obj;
                sqlStatement.bindLong(1, chamberSecretMapping2.getChamberId());
                sqlStatement.bindLong(2, chamberSecretMapping2.getSecretId());
                break;
            case 13:
                ChambersExpandStatusEntry chambersExpandStatusEntry = (ChambersExpandStatusEntry) obj;
                sqlStatement.bindLong(1, chambersExpandStatusEntry.getChamberId());
                sqlStatement.bindLong(2, chambersExpandStatusEntry.getExpandStatus());
                // isHidden becomes 1 or 0 in the third column.
                sqlStatement.bindLong(3, chambersExpandStatusEntry.isHidden() ? 1L : 0L);
                break;
            case 14:
                ChambersExpandStatusEntry chambersExpandStatusEntry2 = (ChambersExpandStatusEntry) obj;
                sqlStatement.bindLong(1, chambersExpandStatusEntry2.getChamberId());
                sqlStatement.bindLong(2, chambersExpandStatusEntry2.getExpandStatus());
                sqlStatement.bindLong(3, chambersExpandStatusEntry2.isHidden() ? 1L : 0L);
                break;
            case 15:
                ChambersExpandStatusForSearchEntry chambersExpandStatusForSearchEntry = (ChambersExpandStatusForSearchEntry) obj;
                // Uses the same getters as the entry above, but from the search entity type, which
                // the cast requires.
                sqlStatement.bindLong(1, chambersExpandStatusForSearchEntry.getChamberId());
                sqlStatement.bindLong(2, chambersExpandStatusForSearchEntry.getExpandStatus());
                sqlStatement.bindLong(3, chambersExpandStatusForSearchEntry.isHidden() ? 1L : 0L);
                break;
            case 16:
                ChambersExpandStatusForSearchEntry chambersExpandStatusForSearchEntry2 = (ChambersExpandStatusForSearchEntry) obj;
                sqlStatement.bindLong(1, chambersExpandStatusForSearchEntry2.getChamberId());
                sqlStatement.bindLong(2, chambersExpandStatusForSearchEntry2.getExpandStatus());
                sqlStatement.bindLong(3, chambersExpandStatusForSearchEntry2.isHidden() ? 1L : 0L);
                break;
            case 17:
                CurrentFilterFreshChambersEntry currentFilterFreshChambersEntry = (CurrentFilterFreshChambersEntry) obj;
                // Single-column row: only the chamber id is bound.
                sqlStatement.bindLong(1, currentFilterFreshChambersEntry.getChamberId());
                break;
            case 18:
                CurrentFilterFreshChambersEntry currentFilterFreshChambersEntry2 = (CurrentFilterFreshChambersEntry) obj;
                sqlStatement.bindLong(1, currentFilterFreshChambersEntry2.getChamberId());
                break;
            case 19:
                CurrentFilterFreshSecretsEntry currentFilterFreshSecretsEntry = (CurrentFilterFreshSecretsEntry) obj;
                sqlStatement.bindLong(1, currentFilterFreshSecretsEntry.getSecretId());
                break;
            case 20:
                CurrentFilterFreshSecretsEntry currentFilterFreshSecretsEntry2 = (CurrentFilterFreshSecretsEntry) obj;
                sqlStatement.bindLong(1, currentFilterFreshSecretsEntry2.getSecretId());
                break;
            case 21:
                FileInfo fileInfo = (FileInfo) obj;
                // Each nullable string is tested with its getter and, when not null, read again to
                // be bound.
                sqlStatement.bindLong(1, fileInfo.getSecretId());
                sqlStatement.bindLong(2, fileInfo.getFileId());
                if (fileInfo.getFileName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fileInfo.getFileName());
                }
                // fileSize and lastModifiedTime are bound as longs, while expiryDate is stored as
                // text.
                sqlStatement.bindLong(4, fileInfo.getFileSize());
                if (fileInfo.getExpiryDate() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, fileInfo.getExpiryDate());
                }
                if (fileInfo.getFieldName() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, fileInfo.getFieldName());
                }
                sqlStatement.bindLong(7, fileInfo.getLastModifiedTime());
                break;
            case 22:
                FileInfo fileInfo2 = (FileInfo) obj;
                // Binds the same way as case 21; the IGNORE statement keeps an existing row on a
                // key conflict.
                sqlStatement.bindLong(1, fileInfo2.getSecretId());
                sqlStatement.bindLong(2, fileInfo2.getFileId());
                if (fileInfo2.getFileName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fileInfo2.getFileName());
                }
                sqlStatement.bindLong(4, fileInfo2.getFileSize());
                if (fileInfo2.getExpiryDate() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, fileInfo2.getExpiryDate());
                }
                if (fileInfo2.getFieldName() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, fileInfo2.getFieldName());
                }
                sqlStatement.bindLong(7, fileInfo2.getLastModifiedTime());
                break;
            case 23:
                FreshChambersEntry freshChambersEntry = (FreshChambersEntry) obj;
                // Only the chamber id is bound, for both the REPLACE and the IGNORE variant.
                sqlStatement.bindLong(1, freshChambersEntry.getChamberId());
                break;
            case 24:
                FreshChambersEntry freshChambersEntry2 = (FreshChambersEntry) obj;
                sqlStatement.bindLong(1, freshChambersEntry2.getChamberId());
                break;
            case 25:
                FreshChambersEntryForSearch freshChambersEntryForSearch = (FreshChambersEntryForSearch) obj;
                sqlStatement.bindLong(1, freshChambersEntryForSearch.getChamberId());
                break;
            case 26:
                FreshChambersEntryForSearch freshChambersEntryForSearch2 = (FreshChambersEntryForSearch) obj;
                sqlStatement.bindLong(1, freshChambersEntryForSearch2.getChamberId());
                break;
            case 27:
                FreshSecretsEntry freshSecretsEntry = (FreshSecretsEntry) obj;
                // Only the secret id is bound, for both the REPLACE and the IGNORE variant.
                sqlStatement.bindLong(1, freshSecretsEntry.getSecretId());
                break;
            case 28:
                FreshSecretsEntry freshSecretsEntry2 = (FreshSecretsEntry) obj;
                sqlStatement.bindLong(1, freshSecretsEntry2.getSecretId());
                break;
            default:
                // The default binds a MostUsedSecretsEntry, so any tableId outside 0 to 28 must be
                // given that type.
                MostUsedSecretsEntry mostUsedSecretsEntry = (MostUsedSecretsEntry) obj;
                sqlStatement.bindLong(1, mostUsedSecretsEntry.getSecretId());
                // usageRank fills the second and last placeholder of the most-used-secrets insert.
                sqlStatement.bindLong(2, mostUsedSecretsEntry.getUsageRank());
                break;
        }
    }
}

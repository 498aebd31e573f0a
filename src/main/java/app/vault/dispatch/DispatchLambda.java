/*
 * Implements a one-argument Kotlin function whose behaviour is picked by an integer kind fixed at
 * construction, with two captured objects that each kind casts to its own types. Kind 21 persists
 * the result of adding a chamber: it saves the chamber, rewrites every stored chamber, links
 * secrets to the new chamber and stores re-encrypted secret values in a transaction. Kind 22
 * starts decryption of each file in a list. Kind 23 acts on a batch of secret ids in a way chosen
 * by the captured filter and returns the affected row count. Kinds 24, 26 and 27 push values into
 * a captured MediatorLiveData: a sorted list, the first non-null value of a source, or an icon
 * found by matching websites against a page URL.
 */
package app.vault.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;



import android.database.Cursor;


import app.sessions.SwitchRunnable;
import vision.mlkit.SharingChecks;
import app.security.ChamberDao;
import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;
import vault.access.UserKeyHolder;
import app.persist.SecretValuesWriter;
import camera.sort.MultiComparator;
import app.tasks.CollectionSizer;
import app.util.SecretHistoryUtils;
import app.secretview.SecretViewKt;

import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.ChamberSecretMapping;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretFieldHistoricValues;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.db.Website;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.AddChamberResponse;
import com.zoho.sdk.vault.model.ChamberAttributes;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.FileData;
import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.model.ReEncryptedSecretValues;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.model.SecretIcon;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.ChamberRepository;
import com.zoho.sdk.vault.providers.FileDataCacheAction;
import com.zoho.sdk.vault.providers.FileDetailsCollector;
import com.zoho.sdk.vault.providers.NoOpSuccessListener;
import com.zoho.sdk.vault.providers.SecretRepository;
import vault.ui.VaultCallback;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.providers.Filter;
import com.zoho.sdk.vault.rest.VaultApi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;
import kotlin.collections.CollectionsKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.lifecycle.MediatorLiveData;

/**
 * Arity 1 is passed to the Kotlin Lambda base so the runtime reports it as a one-argument
 * function, and callers reach it through Function1.invoke.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke. It is final, so one instance always runs the same branch, and
     * a value with no case makes invoke return Unit with no side effects.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a ChamberRepository for 21, a VaultKeyStore for 22,
     * SecretAttributes for 23, and a MediatorLiveData for 24, 26 and 27. A mismatched pairing
     * fails with ClassCastException on the first invoke.
     */
    public final Object first;
    /**
     * Likewise typed by kind: NewFolderInfo for 21, FileDataCacheAction for 22, SecretRepository
     * for 23, the filter String for 24, the LiveData source for 26 and the page URL for 27.
     */
    public final Object second;

    public DispatchLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns Unit for every kind except 23, which returns the Integer count from the executed
     * statement or from deleteSecrets.
     */
    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        // Copied into locals once so that every branch reads the same captured values.
        Object secondCapture = this.second;
        Object firstCapture = this.first;
        // Each kind selects one of the lambda bodies merged into this class.
        switch (this.kind) {
            case 21:
                // The input is the response to adding a chamber. checkNotNull throws
                // NullPointerException on a null response before anything is written.
                AddChamberResponse addChamberResponse = (AddChamberResponse) input;
                Intrinsics.checkNotNull(addChamberResponse);
                Chamber addedChamber = addChamberResponse.getAddedChamber();
                ChamberRepository chamberRepository = (ChamberRepository) firstCapture;
                chamberRepository.getClass();
                Intrinsics.checkNotNullParameter(addedChamber, "chamber");
                // The new chamber is saved on its own first, so the query below sees it among all
                // stored rows.
                chamberRepository.saveChambers(CollectionsKt.listOf(addedChamber), null, true, false, false, false);
                ChamberDao chamberDao = chamberRepository.getDatabase().chamberDao();
                chamberDao.getClass();
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // Reads every chamber row, not only the added one, because all of them are
                // re-saved further down.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chamber_table", 0);
                RoomDatabase databaseRoot = (VaultDatabase_Impl) chamberDao.database;
                // Room rejects this blocking query inside a suspending transaction, so invoke must
                // not be called from within one.
                databaseRoot.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(databaseRoot, query, false);
                ArrayList chambers;
                try {
                    // Column indexes are resolved once, before the loop. A missing column throws
                    // IllegalArgumentException, and the finally block still closes the cursor.
                    int chamberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chamberId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chamberOwnerId");
                    int notSharableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNotSharable");
                    int sharedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShared");
                    int accessLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessLevel");
                    int sharingDirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sharingDirection");
                    int secretCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secretCount");
                    int sortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortName");
                    int nestedNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nestedName");
                    int nestedChamberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nestedChamberId");
                    int chamberLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chamberLevel");
                    int subChamberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHaveSubChamber");
                    int parentChamberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentChamberId");
                    // Presized to the row count so the list does not grow while rows are read.
                    chambers = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Chamber chamber = new Chamber();
                        chamber.setChamberId(cursor.getLong(chamberIdIndex));
                        // Nullable text columns map to null instead of the cursor's default, while
                        // the id and owner id columns are read directly as longs.
                        chamber.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        chamber.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        chamber.setOwnerId(cursor.getLong(ownerIdIndex));
                        // Booleans are stored as integers, and any nonzero value reads as true: 1
                        // gives true and 0 gives false.
                        chamber.setNotSharable(cursor.getInt(notSharableIndex) != 0);
                        chamber.setShared(cursor.getInt(sharedIndex) != 0);
                        // A SQL NULL level stays null, so the lookup below is skipped and the
                        // chamber gets no access level.
                        Integer accessLevelCode = cursor.isNull(accessLevelIndex) ? null : Integer.valueOf(cursor.getInt(accessLevelIndex));
                        chamberDao.getConverters().getClass();
                        AccessLevel accessLevel = null;
                        // Linear search over AccessLevel.values() for the entry whose code equals
                        // the stored integer. A code with no matching entry also leaves
                        // accessLevel null instead of throwing.
                        if (accessLevelCode != null) {
                            int code = accessLevelCode.intValue();
                            AccessLevel.Companion.getClass();
                            AccessLevel[] accessLevels = AccessLevel.values();
                            int length = accessLevels.length;
                            int levelIndex = 0;
                            while (true) {
                                if (levelIndex >= length) {
                                    break;
                                }
                                AccessLevel candidateLevel = accessLevels[levelIndex];
                                if (candidateLevel.getCode() == code) {
                                    accessLevel = candidateLevel;
                                    break;
                                }
                                levelIndex++;
                            }
                        }
                        chamber.setAccessLevel(accessLevel);
                        String sharingDirection = cursor.isNull(sharingDirectionIndex) ? null : cursor.getString(sharingDirectionIndex);
                        chamberDao.getConverters().getClass();
                        // The stored text, which may be null, is turned into the sharing direction
                        // by the shared converter.
                        chamber.setSharingDirection(VaultEnumConverters.sharingDirectionOf(sharingDirection));
                        chamber.setSecretCount(cursor.getInt(secretCountIndex));
                        chamber.setSortName(cursor.isNull(sortNameIndex) ? null : cursor.getString(sortNameIndex));
                        chamber.setNestedName(cursor.isNull(nestedNameIndex) ? null : cursor.getString(nestedNameIndex));
                        chamber.setNestedChamberId(cursor.isNull(nestedChamberIdIndex) ? null : cursor.getString(nestedChamberIdIndex));
                        chamber.setChamberLevel(cursor.isNull(chamberLevelIndex) ? null : Integer.valueOf(cursor.getInt(chamberLevelIndex)));
                        chamber.setHaveSubChamber(cursor.getInt(subChamberIndex) != 0);
                        // The parent id stays null when its column is NULL; getLong alone would
                        // give 0 for that row.
                        Long parentChamberId = cursor.isNull(parentChamberIdIndex) ? null : Long.valueOf(cursor.getLong(parentChamberIdIndex));
                        chamber.setParentChamberId(parentChamberId);
                        chambers.add(chamber);
                    }
                } finally {
                    // Runs whether reading succeeds or throws, releasing both the cursor and the
                    // pooled query object.
                    cursor.close();
                    query.release();
                }
                // Every chamber, the new one included, gets its level cleared and its nested id,
                // nested name and sort name set to empty strings before the bulk save.
                Iterator chamberIterator = chambers.iterator();
                while (chamberIterator.hasNext()) {
                    Chamber storedChamber = (Chamber) chamberIterator.next();
                    storedChamber.setChamberLevel(null);
                    storedChamber.setNestedChamberId("");
                    storedChamber.setNestedName("");
                    storedChamber.setSortName("");
                }
                // The second save covers the whole list with fresh ChamberAttributes and a
                // different flag set from the first single-chamber save, which passed null
                // attributes.
                chamberRepository.saveChambers(chambers, new ChamberAttributes(), false, true, true, true);
                NewFolderInfo newFolderInfo = (NewFolderInfo) secondCapture;
                // Null means no secrets were put in the new folder, and the mapping step is
                // skipped.
                Iterable<String> chamberSecretIds = newFolderInfo.getChamberSecretIds();
                if (chamberSecretIds != null) {
                    // collectionSizeOrDefault uses the real size when the ids form a Collection
                    // and 10 otherwise; it is only a capacity hint.
                    ArrayList mappings = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chamberSecretIds, 10));
                    for (String secretId : chamberSecretIds) {
                        // Each id string is parsed as a long. A non-numeric id throws
                        // NumberFormatException here, before the transaction below starts, so no
                        // mapping is written.
                        mappings.add(new ChamberSecretMapping(addedChamber.getChamberId(), Long.parseLong(secretId)));
                    }
                    RoomDatabase chamberDatabase = chamberRepository.getDatabase();
                    SwitchRunnable switchRunnable = new SwitchRunnable(chamberRepository, mappings, newFolderInfo, 12);
                    chamberDatabase.getClass();
                    // The mappings are written through the runnable inside one Room transaction,
                    // so they are stored together or not at all.
                    chamberDatabase.runInTransaction(switchRunnable);
                }
                List<ReEncryptedSecretValues> secretValues = newFolderInfo.getReEncryptedSecretValues();
                if (secretValues != null) {
                    // The rest of this branch works through the secret repository held by the
                    // chamber repository.
                    SecretRepository secretRepository = chamberRepository.vaultProvider;
                    SecretHistoryUtils.markShareable(secretValues);
                    // The open-vault request is considered only when SharingChecks reports sharing
                    // disabled for the account session.
                    if (!SharingChecks.isSharingEnabled(secretRepository.accountSession)) {
                        // Opens the vault once when any value is shareable.
                        Iterator<ReEncryptedSecretValues> shareableIterator = secretValues.iterator();
                        // The search stops at the first shareable value, so one request is made
                        // whatever the number of shareable values, and none is made when no value
                        // is shareable.
                        Object shareable = null;
                        while (shareableIterator.hasNext()) {
                            Object candidate = shareableIterator.next();
                            if (((ReEncryptedSecretValues) candidate).isShareable()) {
                                shareable = candidate;
                                break;
                            }
                        }
                        if (shareable != null) {
                            NoOpSuccessListener callback = new NoOpSuccessListener();
                            SecretVaultRepository secretVaultRepository = secretRepository.secretDao;
                            // The call is enqueued, so it runs asynchronously and does not hold up
                            // the local writes that follow. Its outcome goes to the Filter
                            // callback with a listener that ignores success.
                            Call vaultData = ((VaultApi) secretVaultRepository.vaultApi).getOpenVault(0);
                            VaultContext vaultContext = (VaultContext) secretVaultRepository.accountProvider;
                            vaultData.enqueue(new Filter(secretVaultRepository, callback, null, vaultContext, 0));
                        }
                    }
                    // Ids are collected in the same order as secretValues, and the same list later
                    // selects which cached files are evicted.
                    ArrayList secretIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(secretValues, 10));
                    Iterator<ReEncryptedSecretValues> idIterator = secretValues.iterator();
                    while (idIterator.hasNext()) {
                        secretIds.add(Long.valueOf(idIterator.next().getSecretId()));
                    }
                    // Four flat lists gather rows from all secrets so that a single transaction
                    // can write them.
                    ArrayList secretData = new ArrayList();
                    ArrayList historyEntries = new ArrayList();
                    ArrayList customFields = new ArrayList();
                    ArrayList fileInfos = new ArrayList();
                    for (ReEncryptedSecretValues values : secretValues) {
                        // One SecretDatum is made per key in the secret hash, each stamped with
                        // the secret's lastModifiedTime. A hash with keys "user" and "pass" yields
                        // two rows for that secret.
                        Set<String> setKeySet = values.getSecretHash().keySet();
                        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                        for (String key : setKeySet) {
                            secretData.add(new SecretDatum(values.getSecretId(), key, (SecureData) values.getSecretHash().get(key), values.getLastModifiedTime()));
                        }
                        ArrayList<SecretFieldHistoricValues> secretHistory = values.getSecretHistory();
                        if (secretHistory != null) {
                            // History entries are flattened into the shared list with the secret's
                            // modified time. A null history adds nothing.
                            SecretHistoryUtils.flattenHistory(secretHistory, values.getLastModifiedTime(), historyEntries);
                        }
                        CustomData customData = values.getCustomData();
                        if (customData != null) {
                            Iterable fields = customData.getFields();
                            if (fields != null) {
                                // The counter restarts at zero for each secret, so column indexes
                                // are positions within that secret's own field list.
                                int columnIndex = 0;
                                for (Object fieldEntry : fields) {
                                    int nextIndex = columnIndex + 1;
                                    // Guards against the index wrapping past Int.MAX_VALUE into
                                    // negative values; it throws instead of storing a negative
                                    // column index.
                                    if (columnIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    CustomColumnField field = (CustomColumnField) fieldEntry;
                                    field.setSecretId(values.getSecretId());
                                    field.setLastModifiedTime(values.getLastModifiedTime());
                                    // Fields are updated in place. For fields a, b and c of secret
                                    // 7, the indexes become 0, 1 and 2, each with secretId 7.
                                    field.setColumnIndex(columnIndex);
                                    customFields.add(field);
                                    columnIndex = nextIndex;
                                }
                            }
                        }
                        Iterable filesInfo = values.getFilesInfo();
                        if (filesInfo != null) {
                            // File records are also stamped in place with the owning secret's id
                            // and time before being gathered.
                            for (FileInfo fileInfo : (Iterable<FileInfo>) filesInfo) {
                                fileInfo.setSecretId(values.getSecretId());
                                fileInfo.setLastModifiedTime(values.getLastModifiedTime());
                                fileInfos.add(fileInfo);
                            }
                        }
                    }
                    RoomDatabase secretDatabase = (VaultDatabase) secretRepository.databaseHolder.database;
                    // The writer receives the ids, the repository, the original values and all
                    // four gathered lists, and it does its writes through the runnable inside one
                    // transaction.
                    SecretValuesWriter writer = new SecretValuesWriter(secretIds, secretRepository, secretValues, secretData, historyEntries, customFields, fileInfos);
                    secretDatabase.runInTransaction(new CollectionSizer(writer, 1));
                    // The re-encrypted secrets' cached files were fetched under the old key: they go.
                    secretRepository.fileStore.fileCache.evict(secretIds);
                }
                return unit;
            case 22:
                // The input is the list of encrypted files; a null list throws through
                // checkNotNullParameter.
                ArrayList fileData = (ArrayList) input;
                Intrinsics.checkNotNullParameter(fileData, "fileData");
                Iterator fileIterator = fileData.iterator();
                while (fileIterator.hasNext()) {
                    FileData file = (FileData) fileIterator.next();
                    VaultKeyStore vaultKeyStore = (VaultKeyStore) firstCapture;
                    // Each file is decrypted with a key chosen from the key cache by whether the
                    // file is shared. Every collector gets the whole list and the captured cache
                    // action, so its completion handling can see all files.
                    vaultKeyStore.vaultRepository.decrypt(file.getEncryptedFile(), UserKeyHolder.resolveKey(vaultKeyStore.keyCache, file.isShared()), true, new FileDetailsCollector(vaultKeyStore, file, fileData, (FileDataCacheAction) secondCapture));
                }
                return unit;
            case 23:
                // Holds the secret ids to act on, and the statement gets one placeholder per
                // element.
                List subListToDelete = (List) input;
                Intrinsics.checkNotNullParameter(subListToDelete, "subListToDelete");
                SecretFilter secretFilter = ((SecretAttributes) firstCapture).getSecretFilter();
                // The filter's enum ordinal, not its name, picks the SQL. Ordinals 1, 6 and 7 have
                // their own statements, and every other ordinal falls back to deleteSecrets.
                int filterOrdinal = secretFilter.ordinal();
                SecretRepository filterRepository = (SecretRepository) secondCapture;
                switch (filterOrdinal) {
                    // No rows are deleted here; instead, the secrets' isFavourite flag is set to
                    // 0.
                    case 1:
                        RoomDatabase favouriteDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.database).getSecretVaultRepository().database;
                        favouriteDatabase.assertNotSuspendingTransaction();
                        StringBuilder favouriteSql = new StringBuilder();
                        // For three ids, the SQL becomes "UPDATE secrets_table SET isFavourite = ?
                        // WHERE secretId IN (?,?,?)".
                        StringUtil.appendPlaceholders(favouriteSql.append("UPDATE secrets_table SET isFavourite = ? WHERE secretId IN ("), subListToDelete.size());
                        favouriteSql.append(")");
                        androidx.sqlite.db.SupportSQLiteStatement favouriteStatement = favouriteDatabase.compileStatement(favouriteSql.toString());
                        // Parameter 1 is the new flag value, so the ids are bound from parameter 2
                        // upward: with three ids they take 2, 3 and 4.
                        favouriteStatement.bindLong(1, 0);
                        Iterator favouriteIterator = subListToDelete.iterator();
                        int bindIndex = 2;
                        while (true) {
                            if (favouriteIterator.hasNext()) {
                                Long favouriteId = (Long) favouriteIterator.next();
                                // A null element binds SQL NULL, which an IN comparison treats as
                                // unknown, so it affects no row.
                                if (favouriteId == null) {
                                    favouriteStatement.bindNull(bindIndex);
                                } else {
                                    favouriteStatement.bindLong(bindIndex, favouriteId.longValue());
                                }
                                bindIndex++;
                            } else {
                                // Binding happens before the transaction. executeUpdateDelete
                                // returns how many rows changed, and endTransaction in the finally
                                // block rolls back if execution throws before
                                // setTransactionSuccessful.
                                favouriteDatabase.beginTransaction();
                                try {
                                    int updated = favouriteStatement.executeUpdateDelete();
                                    favouriteDatabase.setTransactionSuccessful();
                                    return Integer.valueOf(updated);
                                } finally {
                                    favouriteDatabase.endTransaction();
                                }
                            }
                        }
                    // Ordinal 6 removes the ids' entries from recently_used_secrets_entry, binding
                    // from parameter 1 because there is no leading value.
                    case 6:
                        RoomDatabase recentDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.database).getRecentlyUsedDao().payload;
                        recentDatabase.assertNotSuspendingTransaction();
                        StringBuilder recentSql = new StringBuilder();
                        recentSql.append("DELETE FROM recently_used_secrets_entry WHERE secretId IN (");
                        StringUtil.appendPlaceholders(recentSql, subListToDelete.size());
                        recentSql.append(")");
                        androidx.sqlite.db.SupportSQLiteStatement recentStatement = recentDatabase.compileStatement(recentSql.toString());
                        int recentIndex = 1;
                        for (Long recentId : (List<Long>) subListToDelete) {
                            if (recentId == null) {
                                recentStatement.bindNull(recentIndex);
                            } else {
                                recentStatement.bindLong(recentIndex, recentId.longValue());
                            }
                            recentIndex++;
                        }
                        // Same transaction pattern as above: the count is returned only after the
                        // transaction is marked successful.
                        recentDatabase.beginTransaction();
                        try {
                            int recentCount = recentStatement.executeUpdateDelete();
                            recentDatabase.setTransactionSuccessful();
                            return Integer.valueOf(recentCount);
                        } finally {
                            recentDatabase.endTransaction();
                        }
                    // Ordinal 7 runs the same delete against most_used_secrets_entry.
                    case 7:
                        RoomDatabase mostUsedDatabase = (VaultDatabase_Impl) ((VaultDatabase) filterRepository.databaseHolder.database).getAttributeHolder().host;
                        mostUsedDatabase.assertNotSuspendingTransaction();
                        StringBuilder mostUsedSql = new StringBuilder();
                        mostUsedSql.append("DELETE FROM most_used_secrets_entry WHERE secretId IN (");
                        StringUtil.appendPlaceholders(mostUsedSql, subListToDelete.size());
                        mostUsedSql.append(")");
                        androidx.sqlite.db.SupportSQLiteStatement mostUsedStatement = mostUsedDatabase.compileStatement(mostUsedSql.toString());
                        int mostUsedIndex = 1;
                        for (Long mostUsedId : (List<Long>) subListToDelete) {
                            if (mostUsedId == null) {
                                mostUsedStatement.bindNull(mostUsedIndex);
                            } else {
                                mostUsedStatement.bindLong(mostUsedIndex, mostUsedId.longValue());
                            }
                            mostUsedIndex++;
                        }
                        mostUsedDatabase.beginTransaction();
                        try {
                            int mostUsedCount = mostUsedStatement.executeUpdateDelete();
                            mostUsedDatabase.setTransactionSuccessful();
                            return Integer.valueOf(mostUsedCount);
                        } finally {
                            mostUsedDatabase.endTransaction();
                        }
                    default:
                        // Any other ordinal hands the ids to deleteSecrets and boxes its int
                        // result.
                        return Integer.valueOf(((VaultDatabase) filterRepository.databaseHolder.database).getSecretVaultRepository().deleteSecrets(subListToDelete));
                }
            case 24:
                List sortInput = (List) input;
                // A null list throws NullPointerException instead of posting an empty result.
                Intrinsics.checkNotNull(sortInput);
                String filterText = (String) secondCapture;
                ((MediatorLiveData) firstCapture).setValue(CollectionsKt.sortedWith(sortInput, new MultiComparator(filterText, 4)));
                return unit;
            case 26:
                // Null values are ignored and the source stays attached. The first non-null value
                // is posted and the source is then removed, so later emissions are not forwarded.
                if (input != null) {
                    MediatorLiveData target = (MediatorLiveData) firstCapture;
                    target.setValue(input);
                    target.removeSource((androidx.lifecycle.LiveData) secondCapture);
                }
                return unit;
            case 27:
                // The known websites are matched against the captured page URL to pick an icon. An
                // empty list skips all matching, and null is posted.
                List websites = (List) input;
                Intrinsics.checkNotNull(websites);
                URL pageUrl = (URL) secondCapture;
                // Stays null when nothing matches, and null is then posted so observers see that
                // no icon was found.
                SecretIcon icon = null;
                if (!websites.isEmpty()) {
                    // Websites with a numeric id are matched first and give an icon by id.
                    ArrayList numericWebsites = new ArrayList();
                    for (Object website : websites) {
                        // Only websites whose id parses as a long join the first stage, which
                        // keeps the Long.parseLong calls below from throwing
                        // NumberFormatException.
                        if (kotlin.text.StringsKt.toLongOrNull(((Website) website).getWebsiteId()) != null) {
                            numericWebsites.add(website);
                        }
                    }
                    if (!numericWebsites.isEmpty()) {
                        ArrayList exactMatches = new ArrayList();
                        for (Object numericWebsite : numericWebsites) {
                            // This is an exact string comparison with the page URL. A login URL
                            // that differs only by a trailing slash does not match here, but it
                            // may still match on host below.
                            if (Intrinsics.areEqual(((Website) numericWebsite).getLoginUrl(), pageUrl.toString())) {
                                exactMatches.add(numericWebsite);
                            }
                        }
                        if (!exactMatches.isEmpty()) {
                            // The whole list is scanned for an exact match before any host match
                            // is tried, so an exact match in third place beats a host match in
                            // first place. The first exact match supplies the id.
                            Long websiteId = Long.parseLong(((Website) CollectionsKt.first(exactMatches)).getWebsiteId());
                            // A numeric website gives an icon that carries its parsed id in the
                            // fourth argument and has no logo URL.
                            icon = new SecretIcon(null, null, null, websiteId, null, -1L, null, null);
                            ((MediatorLiveData) firstCapture).setValue(icon);
                            return unit;
                        }
                        Website hostWebsite = null;
                        for (Object hostCandidate : numericWebsites) {
                            // The second pass compares the host taken from each login URL with the
                            // page URL's host, and the first match wins.
                            if (Intrinsics.areEqual(SecretViewKt.loginHost(((Website) hostCandidate).getLoginUrl()), SecretViewKt.pageHost(pageUrl))) {
                                hostWebsite = (Website) hostCandidate;
                                break;
                            }
                        }
                        if (hostWebsite != null) {
                            Long hostWebsiteId = Long.parseLong(hostWebsite.getWebsiteId());
                            icon = new SecretIcon(null, null, null, hostWebsiteId, null, -1L, null, null);
                            ((MediatorLiveData) firstCapture).setValue(icon);
                            return unit;
                        }
                        // The third pass compares base domains. If the page has none, equals
                        // against null is false, so this pass cannot match.
                        String pageDomain = SecretViewKt.baseDomain(pageUrl);
                        Website domainWebsite = null;
                        for (Object domainCandidate : numericWebsites) {
                            String loginUrl = ((Website) domainCandidate).getLoginUrl();
                            Intrinsics.checkNotNullParameter(loginUrl, "<this>");
                            // A login URL that does not parse, or parses but has no base domain,
                            // is compared as its raw string instead.
                            URL loginPage = SecretViewKt.parseUrl(loginUrl);
                            if (loginPage != null) {
                                String loginDomain = SecretViewKt.baseDomain(loginPage);
                                if (loginDomain != null) {
                                    loginUrl = loginDomain;
                                }
                            }
                            // A domain match posts and returns like the earlier passes. Control
                            // reaches the custom stage only when all three numeric passes fail.
                            if (loginUrl.equals(pageDomain)) {
                                domainWebsite = (Website) domainCandidate;
                                break;
                            }
                        }
                        if (domainWebsite != null) {
                            Long domainWebsiteId = Long.parseLong(domainWebsite.getWebsiteId());
                            icon = new SecretIcon(null, null, null, domainWebsiteId, null, -1L, null, null);
                            ((MediatorLiveData) firstCapture).setValue(icon);
                            return unit;
                        }
                    }
                    // Other websites, except "default", give an icon by logo url.
                    ArrayList customWebsites = new ArrayList();
                    for (Object customCandidate : websites) {
                        Website candidateWebsite = (Website) customCandidate;
                        if (kotlin.text.StringsKt.toLongOrNull(candidateWebsite.getWebsiteId()) == null && !Intrinsics.areEqual(candidateWebsite.getWebsiteId(), "default")) {
                            customWebsites.add(customCandidate);
                        }
                    }
                    if (!customWebsites.isEmpty()) {
                        // The same exact, host, then base-domain order is applied here, but the
                        // winner only sets icon, and the single setValue after the stages posts
                        // it.
                        Website exactCustom = null;
                        for (Object exactEntry : customWebsites) {
                            if (Intrinsics.areEqual(((Website) exactEntry).getLoginUrl(), pageUrl.toString())) {
                                exactCustom = (Website) exactEntry;
                                break;
                            }
                        }
                        if (exactCustom != null) {
                            String logoUrl = exactCustom.getLogoUrl();
                            // A matched custom website must have a logo URL. A null one throws
                            // NullPointerException, and nothing is posted.
                            Intrinsics.checkNotNull(logoUrl);
                            icon = new SecretIcon(null, null, null, null, logoUrl, -1L, null, null);
                        } else {
                            Website hostCustom = null;
                            for (Object hostEntry : customWebsites) {
                                if (Intrinsics.areEqual(SecretViewKt.loginHost(((Website) hostEntry).getLoginUrl()), SecretViewKt.pageHost(pageUrl))) {
                                    hostCustom = (Website) hostEntry;
                                    break;
                                }
                            }
                            if (hostCustom != null) {
                                String hostLogoUrl = hostCustom.getLogoUrl();
                                Intrinsics.checkNotNull(hostLogoUrl);
                                icon = new SecretIcon(null, null, null, null, hostLogoUrl, -1L, null, null);
                            } else {
                                String customPageDomain = SecretViewKt.baseDomain(pageUrl);
                                Website domainCustom = null;
                                for (Object domainEntry : customWebsites) {
                                    String customLoginUrl = ((Website) domainEntry).getLoginUrl();
                                    Intrinsics.checkNotNullParameter(customLoginUrl, "<this>");
                                    URL customLoginPage = SecretViewKt.parseUrl(customLoginUrl);
                                    if (customLoginPage != null) {
                                        String customLoginDomain = SecretViewKt.baseDomain(customLoginPage);
                                        if (customLoginDomain != null) {
                                            customLoginUrl = customLoginDomain;
                                        }
                                    }
                                    if (customLoginUrl.equals(customPageDomain)) {
                                        domainCustom = (Website) domainEntry;
                                        break;
                                    }
                                }
                                // With no domain match either, icon stays null.
                                if (domainCustom != null) {
                                    String domainLogoUrl = domainCustom.getLogoUrl();
                                    Intrinsics.checkNotNull(domainLogoUrl);
                                    icon = new SecretIcon(null, null, null, null, domainLogoUrl, -1L, null, null);
                                }
                            }
                        }
                    }
                }
                ((MediatorLiveData) firstCapture).setValue(icon);
                return unit;
        }
        // A kind without a case does nothing.
        return unit;
    }
}

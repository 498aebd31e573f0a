/*
 * Loads enterprise-classified, non-shared secrets for a list of ids from the local Room database,
 * together with ten kinds of related rows, and then re-syncs those secrets' file attachments with
 * the server. syncSecrets runs three blocking phases in order, and each one waits on a
 * CountDownLatch. First come rate-limited file fetches whose callbacks are given a shared map,
 * then one sharing-update push for each map entry, then a completion task that receives the loaded
 * secrets. The push phase reads only what the fetch phase put into the map, and the calling thread
 * stays blocked until all three phases finish.
 */
package app.dispatch4;

import androidx.room.RoomSQLiteQuery;



import androidx.collection.LongSparseArray;

import android.database.Cursor;

import app.vault.dispatch.DispatchLambda;
import app.sync.SyncCompletionTask;
import app.vault.callbacks.CountResultHandler;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.OwnerDetail;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.providers.FileDataCacheAction;
import com.zoho.sdk.vault.providers.ResultCallback;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultApiContext;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.VaultUtils;

import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;

import app.secretview.SecretViewKt;

import vault.access.UserKeyHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import com.google.common.util.concurrent.RateLimiter;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;


public final class SecretSyncer {
    /**
     * Paces the per-secret file fetches in syncSecrets; each fetch request first takes a permit
     * from it.
     */
    public final RateLimiter apiRateLimiter;
    /**
     * Supplies the database holder, the API context with its crypto provider, and the sync storage
     * key store used throughout syncSecrets.
     */
    public final SecretRepository provider;
    public final RateLimiter pushRateLimiter;

    public SecretSyncer(SecretRepository provider, VaultApi.RateLimiters rateLimiters, UserKeyHolder userKeyHolder) {
        Intrinsics.checkNotNullParameter(userKeyHolder, "vaultKeyForCipher");
        this.provider = provider;
        // Both limiters are looked up by name in the supplied RateLimiters: "fetchFiles" for the
        // fetch phase and "pushFiles" for the push limiter.
        this.apiRateLimiter = rateLimiters.getRateLimiter("fetchFiles");
        this.pushRateLimiter = rateLimiters.getRateLimiter("pushFiles");
    }

    /**
     * Runs the whole sync for the given secret ids and returns only after the completion task's
     * latch has been counted down once per loaded secret. arrayList2 is passed straight through to
     * that task, and failures propagate unchanged, with checked exceptions rethrown unwrapped.
     */
    public final void syncSecrets(ArrayList<Long> arrayList, ArrayList arrayList2) {
        try {
            // DAO of the database behind the provider's holder; its database field drives the
            // transaction, and its decryptor turns stored strings back into secure data.
            SecretVaultRepository dao29 = ((VaultDatabase) this.provider.databaseHolder.value).secretDao();
            // Only ENTERPRISE secrets are selected; the code of this value is bound as the
            // classification parameter below.
            Classification classification = Classification.ENTERPRISE;
            Intrinsics.checkNotNullParameter(classification, "classification");
            StringBuilder sb2 = new StringBuilder();
            // The SQL gets one placeholder per id, then one for classification and one for
            // isShared; for 3 ids it reads IN (?,?,?) AND classification = ? AND isShared = ?.
            sb2.append("SELECT * FROM secrets_table WHERE secretId IN (");
            int size = arrayList.size();
            StringUtil.appendPlaceholders(sb2, size);
            sb2.append(") AND classification = ");
            sb2.append("?");
            sb2.append(" AND isShared = ");
            sb2.append("?");
            String query = sb2.toString();
            // This is the total bind count and also the 1-based index of the last (isShared)
            // placeholder: with 3 ids, the ids bind at 1 to 3, classification at 4 and isShared at
            // 5.
            int version = size + 2;
            TreeMap objectValue = RoomSQLiteQuery.queryPool;
            // Borrows a pooled query sized for that many arguments; release() in the finally block
            // below returns it after the cursor is closed.
            RoomSQLiteQuery object_22 = RoomSQLiteQuery.acquire(query, version);
            // bind the secret ids, then the classification code and the isShared flag
            int index = 1;
            for (Long secretId : arrayList) {
                // A null id binds SQL NULL, which never matches in an IN list, so it yields no row
                // rather than an error.
                if (secretId == null) {
                    object_22.bindNull(index);
                } else {
                    object_22.bindLong(index, secretId.longValue());
                }
                index++;
            }
            String code = classification.getCode();
            // A null code binds NULL, and classification = NULL is never true, so the query would
            // then return no rows.
            if (code == null) {
                object_22.bindNull(size + 1);
            } else {
                object_22.bindString(size + 1, code);
            }
            // isShared is bound to 0, so only rows stored as not shared come back.
            object_22.bindLong(version, 0);
            VaultDatabase_Impl vaultDatabase_Impl = (VaultDatabase_Impl) dao29.database;
            // Room's guard against blocking database access from inside a suspending transaction's
            // coroutine context; it throws in that case.
            vaultDatabase_Impl.assertNotSuspendingTransaction();
            // The main query and the ten relation loads below run in one transaction, so all of
            // them read the same database state.
            vaultDatabase_Impl.beginTransaction();
            ArrayList<SecretWithColumnInfoInternal> arrayList3;
            try {
                Cursor body = DBUtil.query(vaultDatabase_Impl, object_22, true);
                try {
                    // Column positions are resolved by name once before iterating; a missing
                    // column throws IllegalArgumentException instead of reading the wrong field.
                    int secretIdIndex = CursorUtil.getColumnIndexOrThrow(body, "secretId");
                    int comment2 = CursorUtil.getColumnIndexOrThrow(body, "classification");
                    int breadCrumbs = CursorUtil.getColumnIndexOrThrow(body, "isShared");
                    int sharingDirection = CursorUtil.getColumnIndexOrThrow(body, "sharingDirection");
                    int codes_F = CursorUtil.getColumnIndexOrThrow(body, "sharingLevel");
                    int isMobile = CursorUtil.getColumnIndexOrThrow(body, "isAccessControlConfiguredForSecret");
                    int isCustomerService = CursorUtil.getColumnIndexOrThrow(body, "isPARRestrictedAccessForMe");
                    int favourite = CursorUtil.getColumnIndexOrThrow(body, "requestStatus");
                    int ownerId = CursorUtil.getColumnIndexOrThrow(body, "ownerId");
                    int secretTypeId = CursorUtil.getColumnIndexOrThrow(body, "secretTypeId");
                    int logoIcon = CursorUtil.getColumnIndexOrThrow(body, "logoIdentifier");
                    int isAutoLogin = CursorUtil.getColumnIndexOrThrow(body, "isAutoLogin");
                    int dateHour = CursorUtil.getColumnIndexOrThrow(body, "isAutoSubmit");
                    int isFavourite = CursorUtil.getColumnIndexOrThrow(body, "isFavourite");
                    int creationTimeDate = CursorUtil.getColumnIndexOrThrow(body, "creationTimeDate");
                    int lastModifiedTime = CursorUtil.getColumnIndexOrThrow(body, "lastModifiedTime");
                    int policyId = CursorUtil.getColumnIndexOrThrow(body, "policyId");
                    int timeOutInMin = CursorUtil.getColumnIndexOrThrow(body, "checkOutTimeOutInMinutes");
                    int accessRequestId = CursorUtil.getColumnIndexOrThrow(body, "accessRequestId");
                    int passKeyDump = CursorUtil.getColumnIndexOrThrow(body, "passkeyDump");
                    int totpUrl = CursorUtil.getColumnIndexOrThrow(body, "totp");
                    int isTrashed = CursorUtil.getColumnIndexOrThrow(body, "isTrashed");
                    int noteInHex = CursorUtil.getColumnIndexOrThrow(body, "secretNote");
                    int checkOutValidityTimeMilli = CursorUtil.getColumnIndexOrThrow(body, "checkOutAccessValidityDate");
                    int secretNameHex = CursorUtil.getColumnIndexOrThrow(body, "encryptedSecretName");
                    int encryptionSecretDescription = CursorUtil.getColumnIndexOrThrow(body, "encryptedSecretDescription");
                    int encryptionUrls = CursorUtil.getColumnIndexOrThrow(body, "encryptedUrls");
                    int encryptionTags = CursorUtil.getColumnIndexOrThrow(body, "encryptedTags");
                    int ownerEmailId = CursorUtil.getColumnIndexOrThrow(body, "ownerEmailId");
                    int ownerName = CursorUtil.getColumnIndexOrThrow(body, "ownerName");
                    // One key-to-set map per related table. The first pass puts an empty set under
                    // each key, the loaders below are handed the maps, and the second pass
                    // attaches the sets to each secret.
                    LongSparseArray keyedidbatch1 = new LongSparseArray();
                    LongSparseArray keyedIdBatch3 = new LongSparseArray();
                    LongSparseArray militaryTime = new LongSparseArray();
                    LongSparseArray keyedIdBatch4 = new LongSparseArray();
                    LongSparseArray keyedIdBatch5 = new LongSparseArray();
                    LongSparseArray keyedIdBatch6 = new LongSparseArray();
                    LongSparseArray keyedIdBatch7 = new LongSparseArray();
                    LongSparseArray keyedIdBatch8 = new LongSparseArray();
                    LongSparseArray keyedIdBatch9 = new LongSparseArray();
                    LongSparseArray keyedIdBatch10 = new LongSparseArray();
                    // register every key before the related rows are loaded
                    while (body.moveToNext()) {
                        long key = body.getLong(secretIdIndex);
                        // The containsKey check keeps a single set per key even when the same id
                        // appears on several rows.
                        if (!keyedidbatch1.containsKey(key)) {
                            keyedidbatch1.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch3.containsKey(key)) {
                            keyedIdBatch3.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!militaryTime.containsKey(key)) {
                            militaryTime.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch4.containsKey(key)) {
                            keyedIdBatch4.put(key, new HashSet());
                        }
                        // Type fields are keyed by secretTypeId rather than secretId, so all
                        // secrets of the same type end up holding the very same set object.
                        key = body.getLong(secretTypeId);
                        if (!keyedIdBatch5.containsKey(key)) {
                            keyedIdBatch5.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch6.containsKey(key)) {
                            keyedIdBatch6.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch7.containsKey(key)) {
                            keyedIdBatch7.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch8.containsKey(key)) {
                            keyedIdBatch8.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch9.containsKey(key)) {
                            keyedIdBatch9.put(key, new HashSet());
                        }
                        key = body.getLong(secretIdIndex);
                        if (!keyedIdBatch10.containsKey(key)) {
                            keyedIdBatch10.put(key, new HashSet());
                        }
                    }
                    // Rewinds to before the first row so that the second moveToNext loop reads the
                    // rows again from the start.
                    body.moveToPosition(-1);
                    // The sets attached in the second pass are the same objects held in these
                    // maps, so whatever each loader puts into them shows up on the secrets.
                    dao29.loadPasswordNames(keyedidbatch1);
                    dao29.loadPasswordDescriptions(keyedIdBatch3);
                    dao29.loadSecretUrls(militaryTime);
                    dao29.loadSecretTags(keyedIdBatch4);
                    dao29.loadSecretTypeFields(keyedIdBatch5);
                    dao29.loadSecretData(keyedIdBatch6);
                    dao29.loadHistoricSecretData(keyedIdBatch7);
                    dao29.loadCustomColumnFields(keyedIdBatch8);
                    dao29.loadFileInfos(keyedIdBatch9);
                    dao29.loadPasskeys(keyedIdBatch10);
                    // Presized to the cursor's row count, since the second pass adds one wrapper
                    // per row.
                    arrayList3 = new ArrayList<>(body.getCount());
                    while (body.moveToNext()) {
                        OwnerDetail protectionSettings;
                        // The owner detail is null only when both email and name are NULL; if
                        // either one is present, an OwnerDetail is built with the other left null.
                        if (body.isNull(ownerEmailId) && body.isNull(ownerName)) {
                            protectionSettings = null;
                        } else {
                            String ownerEmail = body.isNull(ownerEmailId) ? null : body.getString(ownerEmailId);
                            protectionSettings = new OwnerDetail(ownerEmail, body.isNull(ownerName) ? null : body.getString(ownerName));
                        }
                        Secret secret = new Secret();
                        secret.setSecretId(body.getLong(secretIdIndex));
                        secret.setClassification(VaultEnumConverters.classificationOf(body.isNull(comment2) ? null : body.getString(comment2)));
                        // Boolean columns are stored as integers and any nonzero value reads as
                        // true; the isShared column feeds setShareable.
                        secret.setShareable(body.getInt(breadCrumbs) != 0);
                        secret.setSharingDirection(VaultEnumConverters.sharingDirectionOf(body.isNull(sharingDirection) ? null : body.getString(sharingDirection)));
                        int sharingLevelCode = body.getInt(codes_F);
                        SharingLevel sharingLevel = null;
                        // Maps the stored integer back to its enum; Intrinsics.checkNotNull then fails if no
                        // constant has that code.
                        for (SharingLevel level : SharingLevel.values()) {
                            if (level.getCode() == sharingLevelCode) {
                                sharingLevel = level;
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(sharingLevel);
                        secret.setSharingLevel(sharingLevel);
                        secret.setAccessControlConfiguredForSecret(body.getInt(isMobile) != 0);
                        secret.setPARRestrictedAccessForMe(body.getInt(isCustomerService) != 0);
                        // This is the same code-to-enum scan as for sharing level. A request
                        // status code with no matching constant makes checkNotNull throw a
                        // NullPointerException, which leaves the transaction uncommitted.
                        int requestStatusCode = body.getInt(favourite);
                        RequestStatus checkOutStatus = null;
                        for (RequestStatus status : RequestStatus.values()) {
                            if (status.getCode() == requestStatusCode) {
                                checkOutStatus = status;
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(checkOutStatus);
                        secret.setRequestStatus(checkOutStatus);
                        secret.setOwnerId(body.getLong(ownerId));
                        secret.setSecretTypeId(body.getLong(secretTypeId));
                        secret.setLogoIdentifier(body.isNull(logoIcon) ? null : body.getString(logoIcon));
                        secret.setAutoLogin(body.getInt(isAutoLogin) != 0);
                        secret.setAutoSubmit(body.getInt(dateHour) != 0);
                        secret.setFavourite(body.getInt(isFavourite) != 0);
                        // Nullable numeric columns are checked with isNull first, because getLong
                        // on a NULL column reads as 0 and the null would be lost.
                        secret.setCreationTimeDate(body.isNull(creationTimeDate) ? null : Long.valueOf(body.getLong(creationTimeDate)));
                        secret.setLastModifiedTime(body.getLong(lastModifiedTime));
                        secret.setPolicyId(body.isNull(policyId) ? null : Long.valueOf(body.getLong(policyId)));
                        secret.setCheckOutTimeOutInMinutes(VaultEnumConverters.timeInMinutesOf(body.isNull(timeOutInMin) ? null : Long.valueOf(body.getLong(timeOutInMin))));
                        secret.setAccessRequestId(body.isNull(accessRequestId) ? null : Long.valueOf(body.getLong(accessRequestId)));
                        // Encrypted text columns go through the DAO's decryptor converters, which
                        // receive null for a NULL column.
                        secret.setEncryptedPasskeyData(dao29.getSecureDataDecryptor().toPasskeyData(body.isNull(passKeyDump) ? null : body.getString(passKeyDump)));
                        secret.setSecureTotpUrl(dao29.getSecureDataDecryptor().toSecureData(body.isNull(totpUrl) ? null : body.getString(totpUrl)));
                        secret.setTrashed(body.getInt(isTrashed) != 0);
                        secret.setSecretNote(dao29.getSecureDataDecryptor().toSecureData(body.isNull(noteInHex) ? null : body.getString(noteInHex)));
                        // The checkout validity is stored as epoch milliseconds and is wrapped in
                        // a Date only when present.
                        Long deadlineMillis = body.isNull(checkOutValidityTimeMilli) ? null : Long.valueOf(body.getLong(checkOutValidityTimeMilli));
                        Date deadline;
                        if (deadlineMillis == null) {
                            deadline = null;
                        } else {
                            deadline = new Date(deadlineMillis.longValue());
                        }
                        secret.setCheckOutAccessValidityDate(deadline);
                        secret.setEncryptedSecretName(dao29.getSecureDataDecryptor().toSecureData(body.isNull(secretNameHex) ? null : body.getString(secretNameHex)));
                        secret.setEncryptedDescription(dao29.getSecureDataDecryptor().toSecureData(body.isNull(encryptionSecretDescription) ? null : body.getString(encryptionSecretDescription)));
                        secret.setEncryptedUrls(dao29.getSecureDataDecryptor().toSecureUrls(body.isNull(encryptionUrls) ? null : body.getString(encryptionUrls)));
                        secret.setEncryptedTags(dao29.getSecureDataDecryptor().toSecureData(body.isNull(encryptionTags) ? null : body.getString(encryptionTags)));
                        secret.setOwnerDetail(protectionSettings);
                        // Each set is fetched by the same key it was registered under in the first
                        // pass, so every row's key finds a set; type fields again use
                        // secretTypeId.
                        HashSet passwordNameCache = (HashSet) keyedidbatch1.get(body.getLong(secretIdIndex));
                        HashSet passwordDescriptionCache = (HashSet) keyedIdBatch3.get(body.getLong(secretIdIndex));
                        HashSet secretUrls = (HashSet) militaryTime.get(body.getLong(secretIdIndex));
                        HashSet secretTags = (HashSet) keyedIdBatch4.get(body.getLong(secretIdIndex));
                        HashSet secretFields = (HashSet) keyedIdBatch5.get(body.getLong(secretTypeId));
                        HashSet secretData = (HashSet) keyedIdBatch6.get(body.getLong(secretIdIndex));
                        HashSet historicSecretData = (HashSet) keyedIdBatch7.get(body.getLong(secretIdIndex));
                        HashSet customColumnFields = (HashSet) keyedIdBatch8.get(body.getLong(secretIdIndex));
                        HashSet fileInfos = (HashSet) keyedIdBatch9.get(body.getLong(secretIdIndex));
                        HashSet passkeys = (HashSet) keyedIdBatch10.get(body.getLong(secretIdIndex));
                        // The wrapper carries the secret and its ten related sets, which are later
                        // read through getters such as getFilesInfo and getSecretId.
                        SecretWithColumnInfoInternal pattern = new SecretWithColumnInfoInternal(secret);
                        pattern._passwordNameCache = passwordNameCache;
                        pattern._passwordDescriptionCache = passwordDescriptionCache;
                        pattern._secretUrls = secretUrls;
                        pattern._secretTags = secretTags;
                        pattern._secretFields = secretFields;
                        pattern._secretData = secretData;
                        pattern.historicSecretData = historicSecretData;
                        pattern._customColumnFields = customColumnFields;
                        pattern._fileInfos = fileInfos;
                        pattern._passkey = passkeys;
                        arrayList3.add(pattern);
                    }
                    // Marks the transaction successful; if anything above throws, endTransaction ends it
                    // without committing.
                    vaultDatabase_Impl.setTransactionSuccessful();
                } finally {
                    // The cursor is closed and the pooled query released whether or not mapping
                    // succeeded, and before endTransaction runs in the outer finally.
                    body.close();
                    object_22.release();
                }
            } finally {
                // Ends the transaction in every case; it commits only if setTransactionSuccessful
                // was reached.
                vaultDatabase_Impl.endTransaction();
            }
            // Only secrets with a non-null, non-empty file info collection move on to the file
            // phases; for example, if 5 secrets load and 2 carry files, 2 ids are fetched.
            ArrayList<SecretWithColumnInfoInternal> objects = new ArrayList<>();
            for (SecretWithColumnInfoInternal obj : arrayList3) {
                Collection filesInfo = obj.getFilesInfo();
                if (filesInfo != null && !filesInfo.isEmpty()) {
                    objects.add(obj);
                }
            }
            // collectionSizeOrDefault returns the filtered list's own size here, so the id list is
            // presized exactly.
            ArrayList<Long> arrayList4 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(objects, 10));
            for (SecretWithColumnInfoInternal secretWithColumnInfoInternal : objects) {
                arrayList4.add(Long.valueOf(secretWithColumnInfoInternal.getSecretId()));
            }
            // Shared result map: each FileDataCacheAction receives it along with its secret id,
            // and the push phase iterates whatever entries it holds once the fetch latch opens.
            HashMap hashMap = new HashMap();
            VaultApiContext apiContext = this.provider.fileStore;
            // Key store from the provider's sync storage, handed to each dispatch lambda that
            // processes a fetch result.
            VaultKeyStore fileStore = this.provider.getSyncStore().getStorage().keyStore;
            Intrinsics.checkNotNullParameter(fileStore, "keyHandle");
            RateLimiter apiRateLimiter = this.apiRateLimiter;
            Intrinsics.checkNotNullParameter(apiRateLimiter, "apiRateLimiter");
            // With no file-bearing secrets, no fetch is made and the push phase sees an empty map.
            if (!arrayList4.isEmpty()) {
                // The latch counts all ids; await follows the loop, once every request is queued.
                CountDownLatch countDownLatch = new CountDownLatch(arrayList4.size());
                for (Long id : arrayList4) {
                    long secretId = id.longValue();
                    // Blocks until the fetch limiter grants a permit, so the requests are spaced
                    // out instead of sent all at once.
                    apiRateLimiter.acquire();
                    FileDataCacheAction fileDataCacheAction = new FileDataCacheAction(hashMap, secretId, countDownLatch);
                    DispatchLambda dispatchLambda = new DispatchLambda(22, fileStore, fileDataCacheAction);
                    // The call is enqueued asynchronously, and its result flows through
                    // ResultCallback to dispatchLambda and then to fileDataCacheAction, which
                    // holds the latch. The await below therefore returns only after one count-down
                    // per id.
                    apiContext.vaultApi.getFile(secretId, null).enqueue(new ResultCallback(dispatchLambda, apiContext.cryptoProvider, 1));
                }
                // Blocks the thread until the latch reaches zero; an interrupt raises
                // InterruptedException, which is rethrown through sneakyThrow.
                countDownLatch.await();
            }
            RateLimiter pushRateLimiter = this.pushRateLimiter;
            Intrinsics.checkNotNullParameter(pushRateLimiter, "rateLimiter");
            // Sized to the map's entry count, giving one push per cached entry; with an empty map
            // the count is zero and await returns at once.
            CountDownLatch countDownLatch2 = new CountDownLatch(hashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                long secretId = ((Number) entry.getKey()).longValue();
                // The entry's value list is serialised to JSON and sent as that secret's file list
                // in the sharing update.
                String filesJson = SecretViewKt.toJson((List) entry.getValue());
                // Each push gets its own handler built over the shared second latch.
                CountResultHandler countResultHandler = new CountResultHandler(countDownLatch2, 3);
                ResultCallback cancelSource = new ResultCallback(countResultHandler, apiContext.cryptoProvider, 2);
                apiContext.vaultApi.updateSecretFilesForSharing(secretId, filesJson).enqueue(cancelSource);
            }
            // Waits for every queued push, so the completion task starts only after all the
            // sharing updates.
            countDownLatch2.await();
            // Sized to every loaded secret, not only those with files; for example, 5 loaded
            // secrets means the await needs 5 count-downs.
            CountDownLatch internalSec = new CountDownLatch(arrayList3.size());
            // The completion task runs through VaultUtils.execute and receives the loaded secrets,
            // this syncer, the caller's second list and the latch.
            VaultUtils.execute(new SyncCompletionTask(arrayList3, this, arrayList2, internalSec, 6));
            internalSec.await();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as InterruptedException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no runtime check and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

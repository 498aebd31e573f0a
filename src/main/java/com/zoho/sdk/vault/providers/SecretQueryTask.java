/*
 * Bundles three separate jobs behind one no-argument function, chosen by kind. Kind 0 builds a
 * Room LiveData for a one-row query that picks a secret's first PII text field or its passkey
 * username, then queues a SecretObserverInvoker to feed it into the caller's MediatorLiveData.
 * Kind 1 loads one secret with its related collections inside a transaction and queues a
 * SecretResultTask with the result, which is null when no row matches. Any other kind cancels the
 * pending auto-lock runnable and posts a new one on a Handler. owner, extra and secretIdOrDelay
 * change meaning with kind, so the casts in invoke hold only when the constructor arguments match
 * it.
 */
package com.zoho.sdk.vault.providers;


import android.database.Cursor;
import android.os.Handler;

import app.autolock.AutoLockManager;
import app.autolock.HandlerAutoLockTimer;
import app.results.SecretResultTask;
import app.security.SecretQueryCallable;
import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;
import app.messaging.DispatchRunnable;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.OwnerDetail;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingLevel;
import com.zoho.sdk.vault.util.VaultUtils;

import java.util.Date;
import java.util.HashSet;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.MediatorLiveData;

public final class SecretQueryTask extends Lambda implements Function0 {
    /**
     * 0 and 1 select the repository branches. The timer constructor sets 2, and 2 or any other
     * value falls to the default branch.
     */
    public final int kind;
    /**
     * A SecretRepository for kinds 0 and 1, or a HandlerAutoLockTimer for the default branch.
     */
    public final Object owner;
    /**
     * The secret id for kinds 0 and 1. For the default branch it is the delay in milliseconds,
     * passed unchanged to postDelayed.
     */
    public final long secretIdOrDelay;
    /**
     * A MediatorLiveData for kind 0, a SecretCallback for kind 1, or an AutoLockManager for the
     * default branch. Any other pairing fails with ClassCastException at the matching cast in
     * invoke.
     */
    public final Object extra;

    /**
     * Timer form: kind is fixed at 2, so invoke always takes the auto-lock branch.
     */
    public SecretQueryTask(HandlerAutoLockTimer lockTimer, AutoLockManager autoLockManager, long delay) {
        super(0);
        this.kind = 2;
        this.owner = lockTimer;
        this.extra = autoLockManager;
        this.secretIdOrDelay = delay;
    }

    /**
     * Repository form. Only kinds 0 and 1 fit a SecretRepository owner; any other kind reaches the
     * default branch and fails on its HandlerAutoLockTimer cast.
     */
    public SecretQueryTask(SecretRepository secretRepository, long secretId, Object extra, int kind) {
        super(0);
        this.kind = kind;
        this.owner = secretRepository;
        this.secretIdOrDelay = secretId;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: {
                // Observe the first PII text field (or passkey username) of the secret
                SecretVaultRepository secretDao = ((VaultDatabase) ((SecretRepository) this.owner).databaseHolder.database).secretDao();
                // LIMIT 1 with ORDER BY fieldIndex keeps only the lowest-indexed matching field.
                // When the secret has a passkey, every joined row projects the same username, NULL
                // secureValue and 101, so the result is that username whatever the field order.
                // The trailing 2 is the number of placeholders bound below.
                androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire(" SELECT st.secretId, \n           CASE WHEN pk.username IS NOT NULL THEN pk.username ELSE COALESCE(sd.fieldName, '') END AS fieldName, \n           CASE WHEN pk.username IS NOT NULL THEN NULL ELSE sd.secureValue END AS secureValue, \n           CASE WHEN pk.username IS NOT NULL THEN 101 ELSE sd.lastModifiedTime END AS lastModifiedTime\n    FROM secrets_table st \n    LEFT JOIN secret_type_fields_table stft ON st.secretTypeId = stft.secretTypeId \n    LEFT JOIN secret_data_table sd ON st.secretId = sd.secretId AND stft.fieldName = sd.fieldName \n    LEFT JOIN passkey_table pk ON st.secretId = pk.secretId\n    WHERE (pk.username IS NOT NULL OR (stft.isPii = ? AND stft.fieldType = \"text\" AND stft.isDeleted = 0)) AND st.secretId = ?\n    ORDER BY stft.fieldIndex\n    LIMIT 1", 2);
                // isPii is bound to 1, so only fields stored with isPii = 1 are matched.
                query.bindLong(1, 1);
                // With no matching secret, or no PII text field and no passkey, the query yields
                // an empty list.
                query.bindLong(2, (long) this.secretIdOrDelay);
                MediatorLiveData liveData = (MediatorLiveData) this.extra;
                // The LiveData reruns the callable whenever any of the four listed tables changes,
                // so edits to fields, data or passkeys refresh the value. The false argument means
                // each run is not wrapped in a transaction.
                androidx.lifecycle.LiveData trackingLiveData = ((VaultDatabase_Impl) secretDao.database).getInvalidationTracker().createLiveData(new String[]{"secrets_table", "secret_type_fields_table", "secret_data_table", "passkey_table"}, false, new SecretQueryCallable(secretDao, query, 1));
                // Attaching the source is queued rather than done here. The query itself starts
                // only when the mediator becomes active.
                VaultUtils.runOnSerialQueue(new SecretObserverInvoker(liveData, trackingLiveData, (SecretRepository) this.owner, this.secretIdOrDelay));
                return Unit.INSTANCE;
            }
            case 1: {
                // Load the secret with all its relations once and pass it to the callback
                SecretRepository secretRepository = (SecretRepository) this.owner;
                SecretVaultRepository secretDao = ((VaultDatabase) secretRepository.databaseHolder.database).secretDao();
                androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM secrets_table WHERE secretId = ?", 1);
                query.bindLong(1, (long) this.secretIdOrDelay);
                androidx.room.RoomDatabase database = (VaultDatabase_Impl) secretDao.database;
                database.assertNotSuspendingTransaction();
                // The main row and all ten relation loads below are read in one transaction, so
                // they see the same state of the database.
                database.beginTransaction();
                SecretWithColumnInfoInternal secretInfo = null;
                try {
                    // true lets DBUtil return an in-memory copy of the result instead of the live
                    // cursor.
                    Cursor cursor = DBUtil.query(database, query, true);
                    try {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column, so a schema mismatch fails here rather than reading the wrong
                        // column.
                        int idxSecretId = CursorUtil.getColumnIndexOrThrow(cursor, "secretId");
                        int idxClassification = CursorUtil.getColumnIndexOrThrow(cursor, "classification");
                        int idxIsShared = CursorUtil.getColumnIndexOrThrow(cursor, "isShared");
                        int idxSharingDirection = CursorUtil.getColumnIndexOrThrow(cursor, "sharingDirection");
                        int idxSharingLevel = CursorUtil.getColumnIndexOrThrow(cursor, "sharingLevel");
                        int idxAccessControl = CursorUtil.getColumnIndexOrThrow(cursor, "isAccessControlConfiguredForSecret");
                        int idxParRestricted = CursorUtil.getColumnIndexOrThrow(cursor, "isPARRestrictedAccessForMe");
                        int idxRequestStatus = CursorUtil.getColumnIndexOrThrow(cursor, "requestStatus");
                        int idxOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int idxSecretTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "secretTypeId");
                        int idxLogoIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "logoIdentifier");
                        int idxAutoLogin = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoLogin");
                        int idxAutoSubmit = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoSubmit");
                        int idxFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
                        int idxCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "creationTimeDate");
                        int idxLastModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTime");
                        int idxPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                        int idxCheckOutTimeOut = CursorUtil.getColumnIndexOrThrow(cursor, "checkOutTimeOutInMinutes");
                        int idxAccessRequestId = CursorUtil.getColumnIndexOrThrow(cursor, "accessRequestId");
                        int idxPasskeyDump = CursorUtil.getColumnIndexOrThrow(cursor, "passkeyDump");
                        int idxTotp = CursorUtil.getColumnIndexOrThrow(cursor, "totp");
                        int idxTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                        int idxSecretNote = CursorUtil.getColumnIndexOrThrow(cursor, "secretNote");
                        int idxCheckOutValidity = CursorUtil.getColumnIndexOrThrow(cursor, "checkOutAccessValidityDate");
                        int idxSecretName = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedSecretName");
                        int idxSecretDescription = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedSecretDescription");
                        int idxUrls = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedUrls");
                        int idxTags = CursorUtil.getColumnIndexOrThrow(cursor, "encryptedTags");
                        int idxOwnerEmailId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerEmailId");
                        int idxOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
                        // Each map goes from a parent id to a set for that parent's related rows.
                        // The loop creates an empty set per key, and the maps are then passed to
                        // the secretDao load methods.
                        androidx.collection.LongSparseArray passwordNames = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray passwordDescriptions = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray secretUrls = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray secretTags = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray secretFields = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray secretData = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray historicSecretData = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray customColumnFields = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray fileInfos = new androidx.collection.LongSparseArray();
                        androidx.collection.LongSparseArray passkeys = new androidx.collection.LongSparseArray();
                        // This first pass only collects keys. Every map except secretFields is
                        // keyed by secretId. secretFields is keyed by secretTypeId, so secrets of
                        // the same type share one set. The containsKey checks stop a repeated id
                        // from replacing a set that already exists.
                        while (cursor.moveToNext()) {
                            long nameKey = cursor.getLong(idxSecretId);
                            if (!passwordNames.containsKey(nameKey)) {
                                passwordNames.put(nameKey, new HashSet());
                            }
                            long descriptionKey = cursor.getLong(idxSecretId);
                            if (!passwordDescriptions.containsKey(descriptionKey)) {
                                passwordDescriptions.put(descriptionKey, new HashSet());
                            }
                            long urlKey = cursor.getLong(idxSecretId);
                            if (!secretUrls.containsKey(urlKey)) {
                                secretUrls.put(urlKey, new HashSet());
                            }
                            long tagKey = cursor.getLong(idxSecretId);
                            if (!secretTags.containsKey(tagKey)) {
                                secretTags.put(tagKey, new HashSet());
                            }
                            long typeKey = cursor.getLong(idxSecretTypeId);
                            if (!secretFields.containsKey(typeKey)) {
                                secretFields.put(typeKey, new HashSet());
                            }
                            long dataKey = cursor.getLong(idxSecretId);
                            if (!secretData.containsKey(dataKey)) {
                                secretData.put(dataKey, new HashSet());
                            }
                            long historyKey = cursor.getLong(idxSecretId);
                            if (!historicSecretData.containsKey(historyKey)) {
                                historicSecretData.put(historyKey, new HashSet());
                            }
                            long columnKey = cursor.getLong(idxSecretId);
                            if (!customColumnFields.containsKey(columnKey)) {
                                customColumnFields.put(columnKey, new HashSet());
                            }
                            long fileKey = cursor.getLong(idxSecretId);
                            if (!fileInfos.containsKey(fileKey)) {
                                fileInfos.put(fileKey, new HashSet());
                            }
                            long passkeyKey = cursor.getLong(idxSecretId);
                            if (!passkeys.containsKey(passkeyKey)) {
                                passkeys.put(passkeyKey, new HashSet());
                            }
                        }
                        // Rewinds to before the first row so moveToFirst below can read the row
                        // again after the loads.
                        cursor.moveToPosition(-1);
                        // The loads must run before the second pass, which reads its sets back out
                        // of these same maps.
                        secretDao.loadPasswordNames(passwordNames);
                        secretDao.loadPasswordDescriptions(passwordDescriptions);
                        secretDao.loadSecretUrls(secretUrls);
                        secretDao.loadSecretTags(secretTags);
                        secretDao.loadSecretTypeFields(secretFields);
                        secretDao.loadSecretData(secretData);
                        secretDao.loadHistoricSecretData(historicSecretData);
                        secretDao.loadCustomColumnFields(customColumnFields);
                        secretDao.loadFileInfos(fileInfos);
                        secretDao.loadPasskeys(passkeys);
                        // Only the first row is mapped. If no row matches, secretInfo stays null
                        // and that null is what gets passed on.
                        if (cursor.moveToFirst()) {
                            // OwnerDetail is null only when both email and name are null. If only
                            // one is null, it stays null inside the object.
                            OwnerDetail ownerDetail = (cursor.isNull(idxOwnerEmailId) && cursor.isNull(idxOwnerName)) ? null : new OwnerDetail(cursor.isNull(idxOwnerEmailId) ? null : cursor.getString(idxOwnerEmailId), cursor.isNull(idxOwnerName) ? null : cursor.getString(idxOwnerName));
                            Secret secret = new Secret();
                            secret.setSecretId(cursor.getLong(idxSecretId));
                            secret.setClassification(VaultEnumConverters.classificationOf(cursor.isNull(idxClassification) ? null : cursor.getString(idxClassification)));
                            secret.setShareable(cursor.getInt(idxIsShared) != 0);
                            secret.setSharingDirection(VaultEnumConverters.sharingDirectionOf(cursor.isNull(idxSharingDirection) ? null : cursor.getString(idxSharingDirection)));
                            // The stored integer is matched against each SharingLevel code. An
                            // unknown code leaves null, so checkNotNull throws
                            // NullPointerException. setTransactionSuccessful is then skipped, but
                            // the finally blocks still close the cursor and end the transaction.
                            int sharingLevelCode = cursor.getInt(idxSharingLevel);
                            SharingLevel sharingLevel = null;
                            for (SharingLevel candidate : SharingLevel.values()) {
                                if (candidate.getCode() == sharingLevelCode) {
                                    sharingLevel = candidate;
                                    break;
                                }
                            }
                            Intrinsics.checkNotNull(sharingLevel);
                            secret.setSharingLevel(sharingLevel);
                            secret.setAccessControlConfiguredForSecret(cursor.getInt(idxAccessControl) != 0);
                            secret.setPARRestrictedAccessForMe(cursor.getInt(idxParRestricted) != 0);
                            // Same lookup as for sharing level: an unmatched requestStatus code
                            // throws at checkNotNull.
                            int requestStatusCode = cursor.getInt(idxRequestStatus);
                            RequestStatus requestStatus = null;
                            for (RequestStatus candidate : RequestStatus.values()) {
                                if (candidate.getCode() == requestStatusCode) {
                                    requestStatus = candidate;
                                    break;
                                }
                            }
                            Intrinsics.checkNotNull(requestStatus);
                            secret.setRequestStatus(requestStatus);
                            secret.setOwnerId(cursor.getLong(idxOwnerId));
                            secret.setSecretTypeId(cursor.getLong(idxSecretTypeId));
                            secret.setLogoIdentifier(cursor.isNull(idxLogoIdentifier) ? null : cursor.getString(idxLogoIdentifier));
                            secret.setAutoLogin(cursor.getInt(idxAutoLogin) != 0);
                            secret.setAutoSubmit(cursor.getInt(idxAutoSubmit) != 0);
                            secret.setFavourite(cursor.getInt(idxFavourite) != 0);
                            // Cursor.getLong cannot return null, so nullable numeric columns are
                            // checked with isNull first and boxed only when present.
                            secret.setCreationTimeDate(cursor.isNull(idxCreationTime) ? null : Long.valueOf(cursor.getLong(idxCreationTime)));
                            secret.setLastModifiedTime(cursor.getLong(idxLastModifiedTime));
                            secret.setPolicyId(cursor.isNull(idxPolicyId) ? null : Long.valueOf(cursor.getLong(idxPolicyId)));
                            secret.setCheckOutTimeOutInMinutes(VaultEnumConverters.timeInMinutesOf(cursor.isNull(idxCheckOutTimeOut) ? null : Long.valueOf(cursor.getLong(idxCheckOutTimeOut))));
                            secret.setAccessRequestId(cursor.isNull(idxAccessRequestId) ? null : Long.valueOf(cursor.getLong(idxAccessRequestId)));
                            // Encrypted text columns go through the DAO's SecureDataDecryptor
                            // converters. A NULL column passes null to the converter.
                            secret.setEncryptedPasskeyData(secretDao.getSecureDataDecryptor().toPasskeyData(cursor.isNull(idxPasskeyDump) ? null : cursor.getString(idxPasskeyDump)));
                            secret.setSecureTotpUrl(secretDao.getSecureDataDecryptor().toSecureData(cursor.isNull(idxTotp) ? null : cursor.getString(idxTotp)));
                            secret.setTrashed(cursor.getInt(idxTrashed) != 0);
                            secret.setSecretNote(secretDao.getSecureDataDecryptor().toSecureData(cursor.isNull(idxSecretNote) ? null : cursor.getString(idxSecretNote)));
                            Long validityMillis = cursor.isNull(idxCheckOutValidity) ? null : Long.valueOf(cursor.getLong(idxCheckOutValidity));
                            // The column holds milliseconds, which is what the java.util.Date
                            // constructor expects.
                            secret.setCheckOutAccessValidityDate(validityMillis == null ? null : new Date(validityMillis.longValue()));
                            secret.setEncryptedSecretName(secretDao.getSecureDataDecryptor().toSecureData(cursor.isNull(idxSecretName) ? null : cursor.getString(idxSecretName)));
                            secret.setEncryptedDescription(secretDao.getSecureDataDecryptor().toSecureData(cursor.isNull(idxSecretDescription) ? null : cursor.getString(idxSecretDescription)));
                            secret.setEncryptedUrls(secretDao.getSecureDataDecryptor().toSecureUrls(cursor.isNull(idxUrls) ? null : cursor.getString(idxUrls)));
                            secret.setEncryptedTags(secretDao.getSecureDataDecryptor().toSecureData(cursor.isNull(idxTags) ? null : cursor.getString(idxTags)));
                            secret.setOwnerDetail(ownerDetail);
                            // Each lookup finds the set the first pass created for this id,
                            // possibly filled by the loads above.
                            HashSet nameSet = (HashSet) passwordNames.get(cursor.getLong(idxSecretId));
                            HashSet descriptionSet = (HashSet) passwordDescriptions.get(cursor.getLong(idxSecretId));
                            HashSet urlSet = (HashSet) secretUrls.get(cursor.getLong(idxSecretId));
                            HashSet tagSet = (HashSet) secretTags.get(cursor.getLong(idxSecretId));
                            // Looked up by secretTypeId, matching how secretFields was keyed in
                            // the first pass.
                            HashSet fieldSet = (HashSet) secretFields.get(cursor.getLong(idxSecretTypeId));
                            HashSet dataSet = (HashSet) secretData.get(cursor.getLong(idxSecretId));
                            HashSet historySet = (HashSet) historicSecretData.get(cursor.getLong(idxSecretId));
                            HashSet columnSet = (HashSet) customColumnFields.get(cursor.getLong(idxSecretId));
                            HashSet fileSet = (HashSet) fileInfos.get(cursor.getLong(idxSecretId));
                            HashSet passkeySet = (HashSet) passkeys.get(cursor.getLong(idxSecretId));
                            SecretWithColumnInfoInternal secretWithColumnInfoInternal = new SecretWithColumnInfoInternal(secret);
                            secretWithColumnInfoInternal._passwordNameCache = nameSet;
                            secretWithColumnInfoInternal._passwordDescriptionCache = descriptionSet;
                            secretWithColumnInfoInternal._secretUrls = urlSet;
                            secretWithColumnInfoInternal._secretTags = tagSet;
                            secretWithColumnInfoInternal._secretFields = fieldSet;
                            secretWithColumnInfoInternal._secretData = dataSet;
                            secretWithColumnInfoInternal.historicSecretData = historySet;
                            secretWithColumnInfoInternal._customColumnFields = columnSet;
                            secretWithColumnInfoInternal._fileInfos = fileSet;
                            secretWithColumnInfoInternal._passkey = passkeySet;
                            secretInfo = secretWithColumnInfoInternal;
                        }
                        // Reached only if mapping finished without throwing. An empty result also
                        // commits.
                        database.setTransactionSuccessful();
                    } finally {
                        // These steps run even on failure. release hands the RoomSQLiteQuery back
                        // to Room's pool, so it must not be used after this.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    // Ends the transaction after the cursor is closed, committing only if
                    // setTransactionSuccessful was reached.
                    database.endTransaction();
                }
                // Runs after the transaction has ended, so the callback work is queued outside it.
                // The 8 is passed to SecretResultTask unchanged.
                VaultUtils.runOnSerialQueue(new SecretResultTask(secretInfo, secretRepository, (SecretCallback) this.extra, 8));
                return Unit.INSTANCE;
            }
            default: {
                // Reschedule the pending auto-lock after the given delay
                HandlerAutoLockTimer lockTimer = (HandlerAutoLockTimer) this.owner;
                DispatchRunnable lockRunnable = lockTimer.handlerTask;
                // handler is a Lazy, so the first getValue call creates the Handler.
                Lazy handler = lockTimer.handler;
                // handlerTask is null until the first schedule. Otherwise the earlier runnable is
                // removed, so only one lock stays pending.
                if (lockRunnable != null) {
                    ((Handler) handler.getValue()).removeCallbacks(lockRunnable);
                }
                // A fresh DispatchRunnable is built around the AutoLockManager for each
                // reschedule, with 19 passed unchanged.
                DispatchRunnable lockRunnable2 = new DispatchRunnable((AutoLockManager) this.extra, 19);
                ((Handler) handler.getValue()).postDelayed(lockRunnable2, this.secretIdOrDelay);
                // Storing the new runnable lets the next reschedule find and remove it.
                lockTimer.handlerTask = lockRunnable2;
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Serves three unrelated roles, depending on which constructor built it, and keeps each role's
 * objects in Object fields that every method casts back to the type it expects. Built from the
 * Room database, it runs queries: batched relation loaders fill per-secret sets of child rows, and
 * it also handles insert, update, delete and LiveData queries on secrets_table. Built from an OTP
 * verification context, it reacts to one status message by closing the session's socket and
 * resubmitting the OTP. Built from preferences, the API and the key store, it saves license and
 * open-vault details and decrypts the sharing key into the lock state. A method called on an
 * instance from a different constructor finds fields of the wrong type or null and can fail.
 */
package app.security;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.autolock.VaultLockState;
import app.auth.flow.TpaManager;
import app.autolock.AutoLockManager;
import app.security.ClickListener;
import app.connection.ConnectionState;
import app.connection.SessionConnection;
import app.connection.ConnectionRegistry;
import app.connection.MessageListener;
import auth.dto.DeviceRevAuthResponseBody;
import app.focus.FocusCallbackLambda;
import app.jsbridge.KeyDecryptionTask;
import app.jsbridge.QueuedJsEvaluator;
import app.migration.ResultCallback;
import app.paywall.Base64Keys;
import updates.SecretUpdateAdapter;
import app.websocket.FrameWriter;
import app.websocket.WebSocketClient;

import android.app.Activity;
import android.database.Cursor;
import android.util.Base64;
import android.util.Log;

import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.PasswordDescriptionCache;
import com.zoho.sdk.vault.db.PasswordNameCache;
import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.SecretTag;
import com.zoho.sdk.vault.db.SecretType;
import com.zoho.sdk.vault.db.SecretUrl;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.LicenseDetail;
import com.zoho.sdk.vault.model.OpenVaultDetails;
import com.zoho.sdk.vault.model.RsaKeyType;
import com.zoho.sdk.vault.model.ZVFeature;
import com.zoho.sdk.vault.model.ZVaultPlan;
import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.Filter;
import com.zoho.sdk.vault.providers.ProviderDependencies;
import com.zoho.sdk.vault.providers.ResumeOnSuccess;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.VaultUtils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * The fields are typed Object because each constructor stores different kinds of objects in them.
 * The comment on each field lists what it holds in each role.
 */
public final class SecretVaultRepository implements SecretLoader, MessageListener {
    /**
     * Database role: the VaultDatabase_Impl that every query runs on. OTP role: the zuid string,
     * used as the key into ConnectionRegistry.sessions. Preferences role: the VaultKeyStore, whose
     * lock state supplies the user key and receives the decrypted sharing key.
     */
    public final Object database;
    /**
     * Database role: the VaultEnumConverters, which starts null and is fetched on first use. OTP
     * role: the TpaManager that verifies the OTP. Preferences role: the UserConfigPref that
     * features and user configuration are saved to.
     */
    public Object secretCache;
    /**
     * Database role: the CacheDao that turns stored secureValue strings into secure data, fetched
     * on first use. OTP role: the Activity passed to verifyOtp. Preferences role: the
     * VaultInfoPref that holds the plan, the sharing flags, the encrypted keys and the key type.
     */
    public Object secureDataDecryptor;
    /**
     * Database role: the insert adapter that fetchItems uses. OTP role: the mobile country code.
     * Preferences role: the AppStatePref where the license and open-vault fetch times are stamped.
     */
    public final Object appStatePref;
    /**
     * Database role: the update adapter that clearItems uses. OTP role: the mobile number.
     * Preferences role: the VaultApi whose getOpenVault call fetchOpenVault enqueues.
     */
    public final Object vaultApi;
    /**
     * OTP role: the ResultCallback handed to verifyOtp. Preferences role: the VaultContext given
     * to the Filter that handles the open-vault response.
     */
    public final Object accountProvider;
    /**
     * OTP role: the DeviceRevAuthResponseBody whose code is sent to verifyOtp.
     */
    public final Object serviceProvider;
    /**
     * OTP role: the privilege options map passed through to verifyOtp. Preferences role: the
     * AutoLockManager whose geo locking is refreshed after a license is applied.
     */
    public final Object sessionListener;
    // "DELETE FROM secrets_table", pooled; FocusCallbackLambda kind 13 runs it when the vault is cleared.
    public Object clearStatement;

    /**
     * Database role. It builds the statement adapters over the given database and keeps the ones
     * the methods use in the shared fields. secretCache and secureDataDecryptor are not assigned
     * here, so they stay null until their getters first run.
     */
    public SecretVaultRepository(VaultDatabase_Impl __db) {
        super();
        this.database = __db;
        new SecretInsertAdapter(this, __db, 0);
        // insertAll on this adapter backs fetchItems.
        this.appStatePref = new SecretInsertAdapter(this, __db, 1);
        new EntryWriter(__db, 18);
        // updateAll on this adapter backs clearItems.
        this.vaultApi = new SecretUpdateAdapter(this, __db, 5);
        new LoadLogoCoroutine(__db, 28);
        new LoadLogoCoroutine(__db, 29);
        new SqlQuery(__db, 0);
        new SqlQuery(__db, 1);
        this.accountProvider = new SqlQuery(__db, 2);
        this.serviceProvider = new LoadLogoCoroutine(__db, 25);
        new LoadLogoCoroutine(__db, 26);
        this.sessionListener = new LoadLogoCoroutine(__db, 27);
        this.clearStatement = new SecretQueryStatement(__db, 2);
    }

    /**
     * OTP role: only stores its arguments. handleStatusMessage reads all of them back when the
     * status message arrives.
     */
    public SecretVaultRepository(String zuid, TpaManager tpaFlowManager, Activity activity, String mobileCountryCode, String mobile, ResultCallback authCallback, DeviceRevAuthResponseBody body, HashMap privilegeOptions) {
        super();
        this.database = zuid;
        this.secretCache = tpaFlowManager;
        this.secureDataDecryptor = activity;
        this.appStatePref = mobileCountryCode;
        this.vaultApi = mobile;
        this.accountProvider = authCallback;
        this.serviceProvider = body;
        this.sessionListener = privilegeOptions;
    }

    /**
     * Preferences role. The four preference and API arguments are null-checked up front, so a
     * missing one fails here rather than at first use. The other four are stored as given.
     */
    public SecretVaultRepository(VaultKeyStore vaultKeyStore, UserConfigPref userConfigPref, VaultInfoPref vaultInfoPref, AppStatePref appStatePref, VaultApi vaultApi, VaultContext vaultContext, ProviderDependencies providerDependencies, AutoLockManager autoLockManager) {
        super();
        Intrinsics.checkNotNullParameter(userConfigPref, "userConfigPref");
        Intrinsics.checkNotNullParameter(vaultInfoPref, "vaultInfoPref");
        Intrinsics.checkNotNullParameter(appStatePref, "appStatePref");
        Intrinsics.checkNotNullParameter(vaultApi, "vaultApi");
        this.database = vaultKeyStore;
        this.secretCache = userConfigPref;
        this.secureDataDecryptor = vaultInfoPref;
        this.appStatePref = appStatePref;
        this.vaultApi = vaultApi;
        this.accountProvider = vaultContext;
        this.serviceProvider = providerDependencies;
        this.sessionListener = autoLockManager;
    }

    /**
     * Preferences role: applies a freshly fetched license. Features, allowed geo ranges and user
     * configuration go to UserConfigPref; plan id, plan name, payment owner and account auto id go
     * to VaultInfoPref. The fetch time is then stamped with the current clock, and geo locking is
     * refreshed last, after the new ranges and plan have been stored.
     */
    public static final void access$applyLicenseDetail(SecretVaultRepository $self, LicenseDetail planDetails) {
        List<ZVFeature> vaultFeatureList = planDetails.getFeatures();
        UserConfigPref userConfigPref = (UserConfigPref) $self.secretCache;
        userConfigPref.saveFeatures(vaultFeatureList);
        userConfigPref.setAllowedGeoRanges(planDetails.getAllowedGeoRanges());
        userConfigPref.persist(planDetails.getUserConfiguration());
        ZVaultPlan planId = planDetails.getPlanId();
        VaultInfoPref vaultInfoPref = (VaultInfoPref) $self.secureDataDecryptor;
        vaultInfoPref.setPlanId$library_release(planId);
        vaultInfoPref.setPlanName$library_release(planDetails.getPlanName());
        vaultInfoPref.setPaymentOwnerZUID$library_release(planDetails.getPaymentOwnerZUID());
        vaultInfoPref.setAccountAutoId$library_release(planDetails.getAccountAutoId());
        ((AppStatePref) $self.appStatePref).setLicenseDetailsFetchTime(System.currentTimeMillis());
        ((AutoLockManager) $self.sessionListener).updateGeoLocking();
    }

    /**
     * Lazily fetches the converter from the database's registry. The lock ensures only one lookup
     * result is kept when called from several threads.
     */
    // The secrets_table enum converter under the name the update adapter calls it (ZennonixUpdateAdapter).
    public VaultEnumConverters enumConverters() {
        return getSecretCache();
    }

    /**
     * Only valid in the database role. In the other roles this field holds a TpaManager or a
     * UserConfigPref, so the cast throws ClassCastException instead of looking anything up.
     */
    public synchronized VaultEnumConverters getSecretCache() {
        if ((VaultEnumConverters) this.secretCache == null) {
            this.secretCache = ((VaultDatabase_Impl) this.database).getTypeConverter(VaultEnumConverters.class);
        }
        return (VaultEnumConverters) this.secretCache;
    }

    /**
     * Fills a relation map keyed by secretId, where each key maps to a HashSet. Every
     * custom_column_field_table row whose secretId is a key becomes a CustomColumnField and is
     * added to that key's set. The caller creates the map and its empty sets; this method only
     * adds to them. An empty map returns at once without running a query. Example: keys 5 and 9
     * become IN (?,?) bound to 5 and 9, and a row with secretId 9 lands in the set stored under 9.
     */
    public void loadCustomColumnFields(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        // Large key sets are loaded in chunks.
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 6));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`secretId`,`columnIndex`,`label`,`fieldType`,`secureValue`,`lastModifiedTime` FROM `custom_column_field_table` WHERE `secretId` IN (");
        int _argCount = dao.size();
        // One placeholder is emitted per key, so the bound-argument count must equal dao.size(). That
        // is why the key count is capped at 999 above.
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Room's acquire hands back a pooled query sized for the argument count.
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own key order, starting at bind index 1 as SQLite requires.
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        // Passing false tells Room not to copy the cursor into memory first, so rows are read
        // straight from the open cursor.
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            // Without a secretId column no row can be matched to a set, so the sets are left
            // unchanged. The finally block still closes the cursor.
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                // A row whose secretId is not in the map, or maps to null, is skipped; no new set
                // is created for it.
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    CustomColumnField _item_1 = new CustomColumnField();
                    // Values are read by fixed position, matching the column order of the SELECT
                    // above, so reordering that column list means renumbering these reads. A NULL
                    // text column stays null.
                    _item_1.setId(cursor.isNull(0) ? null : cursor.getString(0));
                    _item_1.setSecretId(cursor.getLong(1));
                    _item_1.setColumnIndex(cursor.getInt(2));
                    _item_1.setLabel(cursor.isNull(3) ? null : cursor.getString(3));
                    String _tmp = cursor.isNull(4) ? null : cursor.getString(4);
                    // The getClass call on the lazily fetched converter makes sure the lookup has
                    // happened, even though fieldTypeOf itself is static.
                    getSecretCache().getClass();
                    _item_1.setFieldType(VaultEnumConverters.fieldTypeOf(_tmp));
                    String _tmp_1 = cursor.isNull(5) ? null : cursor.getString(5);
                    // The stored secureValue string, or null, goes through the lazily fetched
                    // CacheDao to become the field's secure data.
                    _item_1.setSecureData(getSecureDataDecryptor().toSecureData(_tmp_1));
                    _item_1.setLastModifiedTime(cursor.getLong(6));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same batched relation fill as loadCustomColumnFields, over file_info_table. Every column is
     * copied as stored, expiryDate is kept as text, and no converter is involved.
     */
    public void loadFileInfos(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 7));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`fileId`,`fileName`,`fileSize`,`expiryDate`,`fieldName`,`lastModifiedTime` FROM `file_info_table` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    FileInfo _item_1 = new FileInfo();
                    _item_1.setSecretId(cursor.getLong(0));
                    _item_1.setFileId(cursor.getLong(1));
                    _item_1.setFileName(cursor.isNull(2) ? null : cursor.getString(2));
                    _item_1.setFileSize(cursor.getLong(3));
                    _item_1.setExpiryDate(cursor.isNull(4) ? null : cursor.getString(4));
                    _item_1.setFieldName(cursor.isNull(5) ? null : cursor.getString(5));
                    _item_1.setLastModifiedTime(cursor.getLong(6));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills per-secret sets with historic_secret_data_table rows. Each HistoricSecretDatum is
     * built in one constructor call whose argument order must follow the SELECT: history id, field
     * name, secret id, timestamp, converted secureValue, last modified time.
     */
    public void loadHistoricSecretData(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 3));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `fieldHistoryId`,`fieldName`,`secretId`,`timestamp`,`secureValue`,`lastModifiedTime` FROM `historic_secret_data_table` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    HistoricSecretDatum _item_1 = new HistoricSecretDatum(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2), cursor.getLong(3), getSecureDataDecryptor().toSecureData(cursor.isNull(4) ? null : cursor.getString(4)), cursor.getLong(5));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills per-secret sets with passkey_table rows. Only the credential's private key passes
     * through the CacheDao converter. The credential id, uid, rpid and username are kept as plain
     * text, and algorithm is kept as a long.
     */
    public void loadPasskeys(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 0));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`lastModifiedTime`,`credId`,`algorithm`,`uid`,`rpid`,`username`,`secureCredPrivateKey`,`passkeyCreationTime`,`lastUsedTimeMs` FROM `passkey_table` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    Passkey _item_1 = new Passkey();
                    _item_1.setSecretId(cursor.getLong(0));
                    _item_1.setLastModifiedTime(cursor.getLong(1));
                    _item_1.setCredId(cursor.isNull(2) ? null : cursor.getString(2));
                    _item_1.setAlgorithm(cursor.getLong(3));
                    _item_1.setUid(cursor.isNull(4) ? null : cursor.getString(4));
                    _item_1.setRpId(cursor.isNull(5) ? null : cursor.getString(5));
                    _item_1.setUsername(cursor.isNull(6) ? null : cursor.getString(6));
                    String _tmp = cursor.isNull(7) ? null : cursor.getString(7);
                    _item_1.setSecureCredPrivateKey(getSecureDataDecryptor().toSecureData(_tmp));
                    _item_1.setPasskeyCreationTime(cursor.getLong(8));
                    _item_1.setLastUsedTimeMs(cursor.getLong(9));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills per-secret sets with password_description_cache rows. Each row becomes one
     * PasswordDescriptionCache built from secretId, description and last modified time.
     */
    public void loadPasswordDescriptions(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 1));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`description`,`lastModifiedTime` FROM `password_description_cache` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    PasswordDescriptionCache _item_1 = new PasswordDescriptionCache(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills per-secret sets with password_name_cache rows. Each row becomes one PasswordNameCache
     * built from secretId, secret name and last modified time, in SELECT order.
     */
    public void loadPasswordNames(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 5));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`secretName`,`lastModifiedTime` FROM `password_name_cache` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    PasswordNameCache _item_1 = new PasswordNameCache(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public java.util.List fetchItems(List aeResIdList) {
        androidx.room.RoomDatabase db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        java.util.List result;
        try {
            result = ((SecretInsertAdapter) this.appStatePref).insertAll(aeResIdList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return result;
    }

    /**
     * Fills per-secret sets with secret_data_table rows. Each SecretDatum pairs a field name with
     * its secureValue as converted by the CacheDao, so a secret with several fields gets one datum
     * per row in its set.
     */
    public void loadSecretData(androidx.collection.LongSparseArray cb) {
        if (cb.isEmpty()) return;
        if (cb.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(cb, true, new RelationBatchLoader(this, 9));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`fieldName`,`secureValue`,`lastModifiedTime` FROM `secret_data_table` WHERE `secretId` IN (");
        int _argCount = cb.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < cb.size(); _item++) {
            long el = cb.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) cb.get(_tmpKey);
                if (_tmpRelation != null) {
                    String _tmp = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmp_1 = cursor.isNull(2) ? null : cursor.getString(2);
                    SecretDatum _item_1 = new SecretDatum(cursor.getLong(0), _tmp, getSecureDataDecryptor().toSecureData(_tmp_1), cursor.getLong(3));
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills per-secret sets with secret_tags_table rows, one SecretTag per tag name. Duplicates
     * are collapsed only as far as SecretTag's equality lets the HashSet do so.
     */
    public void loadSecretTags(androidx.collection.LongSparseArray cb) {
        if (cb.isEmpty()) return;
        if (cb.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(cb, true, new RelationBatchLoader(this, 8));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`tagName`,`lastModifiedTime` FROM `secret_tags_table` WHERE `secretId` IN (");
        int _argCount = cb.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < cb.size(); _item++) {
            long el = cb.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) cb.get(_tmpKey);
                if (_tmpRelation != null) {
                    SecretTag _item = new SecretTag(cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getLong(2));
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Unlike the other loaders, the map's keys are secret type ids. Rows of
     * secret_type_fields_table are matched on secretTypeId and added as SecretField definitions to
     * the set for that type.
     */
    public void loadSecretTypeFields(androidx.collection.LongSparseArray cb) {
        if (cb.isEmpty()) return;
        if (cb.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(cb, true, new RelationBatchLoader(this, 4));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretTypeId`,`fieldIndex`,`fieldName`,`label`,`fieldType`,`isDeleted`,`isPii`,`isMandatory` FROM `secret_type_fields_table` WHERE `secretTypeId` IN (");
        int _argCount = cb.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < cb.size(); _item++) {
            long el = cb.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretTypeId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) cb.get(_tmpKey);
                if (_tmpRelation != null) {
                    SecretField _item = new SecretField();
                    boolean valueOfTag;
                    _item.setSecretTypeId(cursor.getLong(0));
                    _item.setFieldIndex(cursor.getInt(1));
                    _item.setFieldName(cursor.isNull(2) ? null : cursor.getString(2));
                    _item.setLabel(cursor.isNull(3) ? null : cursor.getString(3));
                    String _tmp = cursor.isNull(4) ? null : cursor.getString(4);
                    getSecretCache().getClass();
                    _item.setFieldType(VaultEnumConverters.fieldTypeOf(_tmp));
                    // isDeleted, isPii and isMandatory are stored as integers, and any non-zero
                    // value reads as true: 1 and 2 both become true, and only 0 becomes false.
                    if (cursor.getInt(5) != 0) {
                        valueOfTag = true;
                    } else {
                        valueOfTag = false;
                    }
                    _item.setDeleted(valueOfTag);
                    if (cursor.getInt(6) != 0) {
                        valueOfTag = true;
                    } else {
                        valueOfTag = false;
                    }
                    _item.setPii(valueOfTag);
                    if (cursor.getInt(7) != 0) {
                        valueOfTag = true;
                    } else {
                        valueOfTag = false;
                    }
                    _item.setMandatory(valueOfTag);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void clearItems(List keyList) {
        androidx.room.RoomDatabase db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((SecretUpdateAdapter) this.vaultApi).updateAll(keyList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fills per-secret sets with secret_url_table rows. Each SecretUrl keeps its urlIndex as an
     * int alongside the root URL and full URL text.
     */
    public void loadSecretUrls(androidx.collection.LongSparseArray dao) {
        if (dao.isEmpty()) return;
        if (dao.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(dao, true, new RelationBatchLoader(this, 2));
            return;
        }
        StringBuilder _stringBuilder = new StringBuilder("SELECT `secretId`,`urlIndex`,`rootUrl`,`url`,`lastModifiedTime` FROM `secret_url_table` WHERE `secretId` IN (");
        int _argCount = dao.size();
        StringUtil.appendPlaceholders(_stringBuilder, _argCount);
        String _sql = _stringBuilder.append(")").toString();
        TreeMap treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item = 0; _item < dao.size(); _item++) {
            long el = dao.keyAt(_item);
            _stmt.bindLong(_argIndex, el);
            _argIndex++;
        }
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            int _cursorIndexOfOtherCol = CursorUtil.getColumnIndex(cursor, "secretId");
            if (_cursorIndexOfOtherCol == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long _tmpKey = cursor.getLong(_cursorIndexOfOtherCol);
                HashSet _tmpRelation = (HashSet) dao.get(_tmpKey);
                if (_tmpRelation != null) {
                    SecretUrl _item = new SecretUrl(cursor.getLong(0), cursor.getInt(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getLong(4));
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same lazy, locked lookup as getSecretCache. In the repository built from the database, this
     * field starts out null.
     */
    // The secrets_table converter under the name the update adapter calls it (ZennonixUpdateAdapter).
    public CacheDao secureDataConverter() {
        return getSecureDataDecryptor();
    }

    /**
     * Uses the same cache-on-first-call pattern as getSecretCache and the same lock, since both
     * synchronize on this repository. Every loader that reads a secureValue column calls it once
     * per row, so after the first call it is only a field read. Outside the database role the
     * field holds another type and the cast throws.
     */
    public synchronized CacheDao getSecureDataDecryptor() {
        if ((CacheDao) this.secureDataDecryptor == null) {
            this.secureDataDecryptor = ((VaultDatabase_Impl) this.database).getTypeConverter(CacheDao.class);
        }
        return (CacheDao) this.secureDataDecryptor;
    }

    /**
     * Deletes the secrets_table rows whose secretId is in the list and returns how many were
     * removed. The SQL is built on each call with one placeholder per id and compiled directly,
     * not taken from Room's pool. Example: [4, 7] gives IN (?,?) bound to 4 and 7; if only 7
     * exists, the result is 1. An empty list gives IN (), which SQLite accepts and matches
     * nothing, so the result is 0.
     */
    public int deleteSecrets(List<Long> ids) {
        ((VaultDatabase_Impl) this.database).assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM secrets_table WHERE secretId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        androidx.sqlite.db.SupportSQLiteStatement _stmt = ((VaultDatabase_Impl) this.database).compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id is bound as SQL NULL, which never equals a secretId in an IN test. It
            // deletes nothing but still uses a placeholder slot, so the bind count matches the
            // placeholder count.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        ((VaultDatabase_Impl) this.database).beginTransaction();
        try {
            int _result = _stmt.executeUpdateDelete();
            ((VaultDatabase_Impl) this.database).setTransactionSuccessful();
            return _result;
        } finally {
            ((VaultDatabase_Impl) this.database).endTransaction();
        }
    }

    /**
     * Ids of the secrets whose check-out access ended at or before now. The date is bound as its
     * milliseconds, the form checkOutAccessValidityDate is stored in; secrets never checked out
     * (a null date) are left out.
     */
    public List<Long> getCheckOutExpiredSecretIds(java.util.Date now) {
        // Example: with now at 1,000 ms, a stored date of 1,000 qualifies because the test is <=,
        // while 1,001 does not.
        String _sql = "SELECT secretId FROM secrets_table WHERE checkOutAccessValidityDate IS NOT NULL AND checkOutAccessValidityDate <= ?";
        androidx.room.RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        _stmt.bindLong(1, now.getTime());
        ((VaultDatabase_Impl) this.database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((VaultDatabase_Impl) this.database, _stmt, false);
        try {
            // The list is sized from the cursor's row count, and each row's single column is a
            // secretId.
            ArrayList<Long> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                _result.add(cursor.getLong(0));
            }
            return _result;
        } finally {
            cursor.close();
            // release returns the pooled statement to Room's query pool after the cursor is
            // closed.
            _stmt.release();
        }
    }

    /**
     * Preferences role: once sharing configuration is complete, recovers the sharing key. The
     * stored encrypted private key is first decrypted with the lock state's user encryption key.
     * That private key then decrypts the stored sharing key, and the result is written to the lock
     * state's orgKey before returning true. When sharing is not configured, it returns false and
     * changes nothing. On the local path, every failure throws before orgKey is assigned.
     */
    public boolean decryptPrivateKey() {
        VaultInfoPref vaultInfoPref = (VaultInfoPref) this.secureDataDecryptor;
        if (vaultInfoPref.isSharingConfigurationCompleted()) {
            VaultKeyStore vaultKeyStore = (VaultKeyStore) this.database;
            QueuedJsEvaluator vaultClientCallback = vaultKeyStore.jsEvaluator;
            String sharingKey = vaultInfoPref.getSharingKey$library_release();
            String privateKey = vaultInfoPref.getPrivateKey$library_release();
            VaultLockState userKeyHolder = vaultKeyStore.lockState;
            String userEncryptionKey = userKeyHolder.encryptionKey;
            RsaKeyType rsaKeyType = vaultInfoPref.getRsaKeyType();
            // These checks fail fast if a stored key, the user key or the key type is null, before
            // any decryption starts.
            Intrinsics.checkNotNullParameter(sharingKey, "sharingKey");
            Intrinsics.checkNotNullParameter(privateKey, "privateKeyEncrypted");
            Intrinsics.checkNotNullParameter(userEncryptionKey, "userEncryptionKey");
            Intrinsics.checkNotNullParameter(rsaKeyType, "rsaKeyType");
            String decryptedSharingKey;
            // RSA_1024 keys are not decrypted in this method. A KeyDecryptionTask built from the
            // key store's JS evaluator and the three key strings is passed with an empty coroutine
            // context to Ee.E_2.D, and the String it returns is taken as the sharing key.
            if (rsaKeyType == RsaKeyType.RSA_1024) {
                decryptedSharingKey = (String) Ee.E_2.D(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new KeyDecryptionTask(vaultClientCallback, sharingKey, privateKey, userEncryptionKey, null));
            } else {
                // Every other key type takes the local path, which needs a non-empty encrypted
                // private key and a non-empty user key.
                if (privateKey.length() == 0) {
                    String stringData = "Ciphertext cannot be null or empty";
                    throw new IllegalArgumentException(stringData.toString());
                }
                if (userEncryptionKey.length() <= 0) {
                    String stringData2 = "Key cannot be empty";
                    throw new IllegalArgumentException(stringData2.toString());
                }
                String decodedKey;
                try {
                    // The AES key is derived from the user key string by
                    // Base64Keys.aesKeyFromPassword. Base64.decode flag 2 is NO_WRAP.
                    SecretKeySpec secretKey = Base64Keys.aesKeyFromPassword(userEncryptionKey);
                    byte[] combined = Base64.decode(privateKey, 2);
                    // Fewer than 8 bytes cannot hold the nonce. This exception is raised inside
                    // the try, so the caller receives it wrapped as a SecurityException whose
                    // message begins with AES decryption failed. Exactly 8 bytes passes the check
                    // and decrypts to an empty string.
                    if (combined.length < 8) {
                        String stringData3 = "Invalid ciphertext length";
                        throw new IllegalArgumentException(stringData3.toString());
                    }
                    // The first 8 bytes, zero-padded to 16, form the IV; the rest is the ciphertext.
                    byte[] ciphertext = Arrays.copyOfRange(combined, 8, combined.length);
                    // Example: a 40-byte decode gives an IV of the 8 leading bytes followed by 8
                    // zero bytes, so the CTR counter starts at zero. It leaves 32 ciphertext
                    // bytes, which decrypt to 32 plaintext bytes because CTR without padding keeps
                    // the length.
                    byte[] iv = new byte[16];
                    System.arraycopy(combined, 0, iv, 0, 8);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, secretKey, new IvParameterSpec(iv));
                    byte[] decrypted = cipher.doFinal(ciphertext);
                    Charset charset = StandardCharsets.UTF_8;
                    Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                    // The plaintext is read as UTF-8. For RSA_4096 it must be the Base64 text of a
                    // DER private key, which the branch below decodes.
                    decodedKey = new String(decrypted, charset);
                } catch (Exception e) {
                    String stringData4 = "AES decryption failed: " + e.getMessage();
                    SecurityException throwable = new SecurityException(stringData4, e);
                    throw throwable;
                }
                switch (rsaKeyType) {
                    case RSA_1024:
                        try {
                            if (sharingKey.length() == 0) {
                                decryptedSharingKey = "";
                                break;
                            }
                            List keyParts = StringsKt.split(decodedKey, new char[]{','}, false, 0);
                            if (keyParts.size() < 8) {
                                String stringData5 = "Invalid RSA private key format, expected 8 parts, got " + keyParts.size();
                                throw new IllegalStateException(stringData5.toString());
                            }
                            byte[] modulusBytes = Base64Keys.decode((String) keyParts.get(0));
                            BigInteger modulus = new BigInteger(1, modulusBytes);
                            byte[] publicExponentBytes = Base64Keys.decode((String) keyParts.get(1));
                            BigInteger publicExponent = new BigInteger(1, publicExponentBytes);
                            byte[] privateExponentBytes = Base64Keys.decode((String) keyParts.get(2));
                            BigInteger privateExponent = new BigInteger(1, privateExponentBytes);
                            byte[] primePBytes = Base64Keys.decode((String) keyParts.get(3));
                            BigInteger primeP = new BigInteger(1, primePBytes);
                            byte[] primeQBytes = Base64Keys.decode((String) keyParts.get(4));
                            BigInteger primeQ = new BigInteger(1, primeQBytes);
                            byte[] primeExponentPBytes = Base64Keys.decode((String) keyParts.get(5));
                            BigInteger primeExponentP = new BigInteger(1, primeExponentPBytes);
                            byte[] primeExponentQBytes = Base64Keys.decode((String) keyParts.get(6));
                            BigInteger primeExponentQ = new BigInteger(1, primeExponentQBytes);
                            byte[] crtCoefficientBytes = Base64Keys.decode((String) keyParts.get(7));
                            BigInteger crtCoefficient = new BigInteger(1, crtCoefficientBytes);
                            RSAPrivateCrtKeySpec rSAPrivateCrtKeySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient);
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            PrivateKey pKey = keyFactory.generatePrivate(rSAPrivateCrtKeySpec);
                            Cipher cipher2 = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                            cipher2.init(2, pKey);
                            byte[] decryptedData = cipher2.doFinal(Base64Keys.decode(sharingKey));
                            Intrinsics.checkNotNull(decryptedData);
                            Charset charset2 = kotlin.text.Charsets.UTF_8;
                            decryptedSharingKey = new String(decryptedData, charset2);
                            break;
                        } catch (Exception e2) {
                            String stringData6 = "RSA decryption failed: " + e2.getMessage();
                            SecurityException throwable2 = new SecurityException(stringData6, e2);
                            throw throwable2;
                        }
                    // The decrypted private-key text is decoded with NO_WRAP, and
                    // Base64Keys.privateKeyFromDer turns the bytes into a PrivateKey. An empty
                    // text is rejected before any decoding.
                    case RSA_4096: {
                        if (decodedKey.length() <= 0) {
                            String stringData7 = "Base64 key cannot be empty";
                            throw new IllegalArgumentException(stringData7.toString());
                        }
                        PrivateKey privateKey2;
                        try {
                            byte[] keyBytes = Base64.decode(decodedKey, 2);
                            Intrinsics.checkNotNull(keyBytes);
                            privateKey2 = Base64Keys.privateKeyFromDer(keyBytes);
                        } catch (IllegalArgumentException e) {
                            String stringData8 = "Invalid Base64 encoding in key";
                            throw new IllegalArgumentException(stringData8.toString(), e);
                        } catch (Exception e2) {
                            String stringData9 = "Failed to load private key: " + e2.getMessage();
                            SecurityException throwable1 = new SecurityException(stringData9, e2);
                            throw throwable1;
                        }
                        // In this branch an empty stored sharing key is an error rather than a
                        // value to decrypt.
                        if (sharingKey.length() <= 0) {
                            String stringData10 = "Ciphertext cannot be empty";
                            throw new IllegalArgumentException(stringData10.toString());
                        }
                        try {
                            byte[] ciphertext = Base64.decode(sharingKey, 2);
                            Intrinsics.checkNotNull(ciphertext);
                            if (ciphertext.length == 0) {
                                String stringData11 = "Decoded ciphertext is empty";
                                throw new IllegalArgumentException(stringData11.toString());
                            }
                            // Decryption uses RSA-OAEP with SHA-256 for both the digest and MGF1
                            // and the default empty label. The explicit OAEPParameterSpec fixes
                            // MGF1 to SHA-256, because a provider can otherwise default MGF1 to
                            // SHA-1 for this transformation name. The sender must have encrypted
                            // with the same parameters, or doFinal fails.
                            Cipher cipher3 = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                            OAEPParameterSpec oAEPParameterSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
                            cipher3.init(2, privateKey2, oAEPParameterSpec);
                            byte[] decryptedData = cipher3.doFinal(ciphertext);
                            Intrinsics.checkNotNullExpressionValue(decryptedData, "doFinal(...)");
                            Charset charset2 = kotlin.text.Charsets.UTF_8;
                            // The decrypted bytes are read as UTF-8 to form the sharing key
                            // string.
                            decryptedSharingKey = new String(decryptedData, charset2);
                        } catch (IllegalArgumentException e) {
                            String stringData12 = "Invalid Base64 encoding in ciphertext";
                            throw new IllegalArgumentException(stringData12.toString(), e);
                        } catch (Exception e2) {
                            String stringData13 = "RSA decryption failed: " + e2.getMessage();
                            SecurityException throwable = new SecurityException(stringData13, e2);
                            throw throwable;
                        }
                        break;
                    }
                    // An RsaKeyType with no case above throws NoWhenBranchMatchedException.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // This is reached only when one of the decryption paths returned normally. The key is
            // stored on the VaultLockState held by the key store, the same object the user
            // encryption key was read from.
            userKeyHolder.orgKey = decryptedSharingKey;
            return true;
        }
        return false;
    }

    /**
     * OTP role: acts only on a message whose string form equals chkVerSts. Any other message,
     * including null (which String.valueOf turns into the text null), is ignored. It first tears
     * down the live connection registered for this zuid, if there is one. It then resubmits the
     * OTP with the code from the stored auth response.
     */
    public void handleStatusMessage(Object obj) {
        if (String.valueOf(obj).equals("chkVerSts")) {
            String data = (String) this.database;
            Hashtable hashtable = ConnectionRegistry.sessions;
            int value = 0;
            // With no registered session the teardown is skipped, but the OTP is still verified
            // below.
            if (hashtable.containsKey(data)) {
                SessionConnection sessionConnection = (SessionConnection) hashtable.get(data);
                // The session is marked stopped and its timer is cancelled. purge then removes the
                // cancelled tasks from the timer's queue.
                sessionConnection.stopped = true;
                if (sessionConnection.timer != null) {
                    sessionConnection.timer.cancel();
                    sessionConnection.timer.purge();
                }
                // retryCount is reset to 0, the same value later passed as the last argument of
                // verifyOtp.
                sessionConnection.retryCount = value;
                try {
                    sessionConnection.state = ConnectionState.DISCONNECTED;
                    WebSocketClient webSocketClient = sessionConnection.socketClient.client;
                    if (webSocketClient != null) {
                        try {
                            // readyState is set to -1, and a FrameWriter built with 8 and an empty
                            // string is put on the client's send queue.
                            webSocketClient.readyState = -1;
                            String str = "";
                            webSocketClient.sendQueue.put(new FrameWriter(webSocketClient, 8, str));
                        } catch (Exception exception) {
                            Log.getStackTraceString(exception);
                        }
                    }
                } catch (Exception exception) {
                    Log.getStackTraceString(exception);
                }
            }

            // Every verifyOtp argument comes from the constructor. The code is read from the
            // DeviceRevAuthResponseBody at the moment the message arrives.
            String code = ((DeviceRevAuthResponseBody) this.serviceProvider).getCode();
            Activity activity = (Activity) this.secureDataDecryptor;
            String mobileCountryCode = (String) this.appStatePref;
            String mobile = (String) this.vaultApi;
            ResultCallback callback = (ResultCallback) this.accountProvider;
            HashMap privilegeOptions = (HashMap) this.sessionListener;
            ((TpaManager) this.secretCache).verifyOtp(activity, mobileCountryCode, mobile, callback, code, privilegeOptions, value);
        }
    }

    /**
     * Preferences role: stores the open-vault response. It returns true only when the stored
     * preference says sharing configuration was not complete while the response says it is.
     * Example: stored false and response true gives true; stored true gives false whatever the
     * response says. Features and user configuration go to UserConfigPref. Sharing flags, keys,
     * account id and key type go to VaultInfoPref, and policy usage goes to UserConfigPref.
     */
    public boolean applyOpenVaultDetails(OpenVaultDetails openVaultDetails) {
        Intrinsics.checkNotNullParameter(openVaultDetails, "openVaultDetails");
        List<ZVFeature> vaultFeatureList = openVaultDetails.getZvFeatures();
        UserConfigPref userConfigPref = (UserConfigPref) this.secretCache;
        userConfigPref.saveFeatures(vaultFeatureList);
        userConfigPref.persist(openVaultDetails.getUserConfiguration());
        VaultInfoPref vaultInfoPref = (VaultInfoPref) this.secureDataDecryptor;
        boolean sharingNewlyCompleted = false;
        // The stored flag is read before any setter below runs, so the comparison sees the value
        // from before this response.
        if (!vaultInfoPref.isSharingConfigurationCompleted() && openVaultDetails.isSharingConfigurationCompleted()) {
            sharingNewlyCompleted = true;
        }
        vaultInfoPref.setSharingInitiated$library_release(openVaultDetails.isSharingInitiated());
        vaultInfoPref.setSharingApproved$library_release(openVaultDetails.isSharingApproved());
        String str = "";
        String privateKey = openVaultDetails.getPrivateKey();
        // A missing private or sharing key is stored as an empty string, so the preference holds
        // an empty string instead of null.
        if (privateKey == null) {
            privateKey = str;
        }
        vaultInfoPref.setPrivateKey$library_release(privateKey);
        String str2 = "";
        String sharingKey = openVaultDetails.getSharingKey();
        if (sharingKey == null) {
            sharingKey = str2;
        }
        vaultInfoPref.setSharingKey$library_release(sharingKey);
        vaultInfoPref.setAccountAutoId$library_release(openVaultDetails.getAccountAutoId());
        RsaKeyType rsaKeyType = openVaultDetails.getRsaKeyType();
        // A response without a key type is stored as RSA_1024, which decryptPrivateKey sends down
        // the KeyDecryptionTask path.
        if (rsaKeyType == null) {
            rsaKeyType = RsaKeyType.RSA_1024;
        }
        vaultInfoPref.setRsaKeyType$library_release(rsaKeyType);
        userConfigPref.setPolicyUsage$library_release(openVaultDetails.getPolicyUsage());
        // Secret types arrive keyed by numeric id, and each SecretType gets its key written into
        // its id before it is collected. For example, an entry mapping 3 to a type yields that
        // type with id 3. The list is sized to the map and follows its iteration order.
        Map secretTypeMap = openVaultDetails.getSecretTypes();
        ArrayList secretTypeList = new ArrayList<>(secretTypeMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) secretTypeMap.entrySet()) {
            SecretType secretType = (SecretType) entry.getValue();
            secretType.setId(((Number) entry.getKey()).longValue());
            secretTypeList.add(secretType);
        }
        // The list is handed, together with this repository, to a FocusCallbackLambda built with
        // 10 and run through VaultUtils.runOnCachedPool. The fetch time is stamped after that
        // hand-off.
        VaultUtils.runOnCachedPool(new FocusCallbackLambda(10, this, secretTypeList));
        ((AppStatePref) this.appStatePref).setOpenVaultDetailsFetchTime(System.currentTimeMillis());
        return sharingNewlyCompleted;
    }

    /**
     * Preferences role: the suspend form of the open-vault request, written against the raw
     * continuation. The call is enqueued with a Filter that gets this repository, the VaultContext
     * and two callbacks around the same continuation wrapper: a ResumeOnSuccess and a
     * ClickListener built with 12.
     */
    public Object fetchOpenVault(kotlin.coroutines.Continuation continuation) {
        kotlin.coroutines.SafeContinuation safeContinuation = new kotlin.coroutines.SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ResumeOnSuccess resumeOnSuccess = new ResumeOnSuccess(safeContinuation, 0);
        ClickListener listener = new ClickListener(safeContinuation, 12);
        ((VaultApi) this.vaultApi).getOpenVault(0).enqueue(new Filter(this, resumeOnSuccess, listener, (VaultContext) this.accountProvider, 0));
        // getOrThrow returns COROUTINE_SUSPENDED while the response is still pending, and that
        // marker is passed up so the caller suspends. If a callback has already resumed, the
        // method returns Unit, or throws if it was resumed with an exception.
        Object result = safeContinuation.getOrThrow();
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Returns LiveData for one secret, looked up by id. The table list names secrets_table and the
     * ten child tables the load methods read, so a write to any of them makes Room re-run
     * SecretQueryCallable. The true flag runs each query inside a transaction, so the secret and
     * its child rows are read together.
     */
    public androidx.lifecycle.LiveData observeSecret(long id) {
        String _sql = "SELECT * FROM secrets_table WHERE secretId = ?";
        androidx.room.RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return ((VaultDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"password_name_cache", "password_description_cache", "secret_url_table", "secret_tags_table", "secret_type_fields_table", "secret_data_table", "historic_secret_data_table", "custom_column_field_table", "file_info_table", "passkey_table", "secrets_table"}, true, new SecretQueryCallable(this, _statement, 0));
    }

    /**
     * Empties the current filter's list of fresh secrets (current_filter_fresh_secrets_entry), the
     * list the secrets screen pages over when neither a search nor a chamber is open
     * (CacheClearAction, as CacheSyncTask clears it before a refresh).
     */
    public void clear() {
        ((com.zoho.sdk.vault.db.VaultDatabase) this.database).staleEntryDao().deleteAll();
    }
}
